/*
 * Builds the whole screen from the Bundle given to newInstance, read through the key constants in
 * the companion. The username titles the navigation bar, the user id goes to the pager adapter,
 * the two counters label the tabs, and the tab index picks the opening page. The back icon pops
 * this screen from the hosting BaseNavigationActivity.
 */
package com.evdedex.agoraimages.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.databinding.FragmentUserRelationshipsBinding
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.profile.userlist.UserRelationshipViewPagerAdapter
import com.evdedex.agoraimages.utils.extensions.friendlyFormat

/**
 * A user's followers (tab 0) and the users they follow (tab 1), opened from the profile counters
 * on the tab given by "tabSelected".
 */
class UserRelationshipsFragment : NewBaseFragment() {

    private lateinit var mBinding: FragmentUserRelationshipsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_relationships, container, false)
        // requireArguments throws if the fragment was created without a Bundle, so it must come
        // from newInstance.
        val args = requireArguments()
        mBinding.fragmentUserRelationshipsNavigationBar.apply {
            setNavTitle(args.getString(KEY_USERNAME) ?: "")
            setLeftIconOnClickListener { (activity as? BaseNavigationActivity)?.popNewFragment() }
        }
        val pager = mBinding.fragmentUserRelationshipsViewpager
        pager.adapter = UserRelationshipViewPagerAdapter(childFragmentManager, args.getString(KEY_USER_ID) ?: "")
        mBinding.fragmentUserRelationshipsTabLayout.apply {
            // A missing counter reads as 0 through Bundle.getInt; each label is the formatted
            // count followed by its string.
            tabUiModels = mutableListOf(
                TabViewUiModel("${args.getInt(KEY_FOLLOWERS).friendlyFormat()} ${getString(R.string.Profile_Followers)}"),
                TabViewUiModel("${args.getInt(KEY_FOLLOWING).friendlyFormat()} ${getString(R.string.Generic_Following)}")
            )
            setupWithViewPager(pager)
            setTabView(context)
        }
        // Set after setupWithViewPager so the tab strip marks the same page; an absent tabSelected
        // gives 0, the followers tab.
        pager.currentItem = args.getInt(KEY_TAB)
        return mBinding.root
    }

    companion object {
        private const val KEY_FOLLOWERS = "followersCounter"
        private const val KEY_FOLLOWING = "followingCounter"
        private const val KEY_TAB = "tabSelected"
        private const val KEY_USERNAME = "username"
        private const val KEY_USER_ID = "userId"

        fun newInstance(args: Bundle) = UserRelationshipsFragment().apply { arguments = args }
    }
}
