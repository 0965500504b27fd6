/*
 * Fragment that inflates the profile sellings layout. Its factories create it either without
 * arguments or with a user id stored in the argument bundle.
 */
package com.evdedex.agoraimages.presentation.profile.sellings

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evdedex.agoraimages.R

class ProfileSellingsFragment : Fragment() {

    companion object {
        private val EXTRA_USER_TO_LOAD_ID_KEY = "extraUserToLoadIdKey"

        /**
         * No bundle is attached, so arguments stays null for this instance.
         */
        fun newInstance(): ProfileSellingsFragment {
            return ProfileSellingsFragment()
        }

        /**
         * Putting the id in arguments rather than a field keeps it when the framework recreates
         * the fragment.
         */
        fun newInstance(userId: String): ProfileSellingsFragment {
            val fragment = ProfileSellingsFragment()
            val args = Bundle()
            args.putString(EXTRA_USER_TO_LOAD_ID_KEY, userId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_sellings, container, false)
    }

}
