/*
 * Fragment that shows the seller status page in a data-bound web view. onCreateView inflates the
 * binding, builds the URL from a string resource and loads it before returning the root view.
 * mBinding is set only there, so loadWebpage called earlier throws on the uninitialised lateinit.
 */
package com.evdedex.agoraimages.presentation.profile.sellings

import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.databinding.FragmentProfileSellingsWebviewBinding

class ProfileSellingsWebviewFragment: Fragment() {

    companion object {
        fun newInstance(): ProfileSellingsWebviewFragment {
            return ProfileSellingsWebviewFragment()
        }
    }

    lateinit var mBinding: FragmentProfileSellingsWebviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_sellings_webview,
                container, false)
        val string = getString(R.string.SELLER_STATUS_URL)
        // With no arguments, format returns the text unchanged unless it has specifiers. A
        // specifier that needs an argument makes it throw.
        val url = String.format(string)
        loadWebpage(url)
        return mBinding.root
    }


    /**
     * An UnsupportedOperationException from loadUrl is caught and printed, so onCreateView still
     * returns the view.
     */
    fun loadWebpage(url: String) {
        try {
            mBinding.profileSellingsWebview.loadUrl(url)
        } catch (uoe: UnsupportedOperationException) {
            uoe.printStackTrace()
        }

    }
}
