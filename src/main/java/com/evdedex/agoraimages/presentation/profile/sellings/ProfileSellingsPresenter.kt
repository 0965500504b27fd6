/*
 * Presenter for the profile sellings screen. It hands the possibly null view to BaseMvpPresenter
 * and implements the base hooks fillViews, fetchRemoteData and isDataValid alongside the
 * contract's setUrl.
 */
package com.evdedex.agoraimages.presentation.profile.sellings

import com.evdedex.agoraimages.basemvp.BaseMvpPresenter

class ProfileSellingsPresenter(view: ProfileSellingsContract.View?)
   : BaseMvpPresenter<ProfileSellingsContract.View>(view), ProfileSellingsContract.Presenter {

    override fun fillViews() {
        TODO("not implemented")
    }

    override fun fetchRemoteData() {
        TODO("not implemented")
    }

    override fun isDataValid(): Boolean {
        TODO("not implemented")
    }

    override fun setUrl(url: String) {
        // Not implemented yet; the URL is ignored.
    }


}
