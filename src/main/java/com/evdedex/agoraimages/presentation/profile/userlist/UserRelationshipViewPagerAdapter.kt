/*
 * Supplies the two pages of a profile's relationship pager for one user id. Position 0 shows
 * followers and every other position shows followed users. Each fragment is paired with the
 * pagination behavior that loads its list. Only the visible page is resumed; the other page is
 * held at most in the started state.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehaviorFactory
import com.evdedex.agoraimages.utils.ViewFactory

class UserRelationshipViewPagerAdapter(fm: FragmentManager, val userId: String) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0)
            ViewFactory.createUserFollowersListFragment(
                userId,
                UserListPaginationBehaviorFactory.getUserFollowersListPaginationBehavior()
            )
        else
            ViewFactory.createUserFollowsListFragment(
                userId,
                UserListPaginationBehaviorFactory.getUserFollowingListPaginationBehavior()
            )
    }

    override fun getCount(): Int {
        return 2
    }
}
