/*
 * Contract for the profile sellings screen. The presenter receives a URL, and the view either
 * shows a web view or prompts the user to start selling.
 */
package com.evdedex.agoraimages.presentation.profile.sellings

import com.evdedex.agoraimages.basemvp.BaseView
import com.evdedex.agoraimages.basemvp.IBasePresenter

interface ProfileSellingsContract {

    interface View : BaseView {

        fun showWebView()

        fun showMessageToStartSelling()
    }

    interface Presenter : IBasePresenter {

        fun setUrl(url: String)

    }
}
