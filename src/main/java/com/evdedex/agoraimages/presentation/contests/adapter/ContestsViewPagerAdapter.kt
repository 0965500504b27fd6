/*
 * Feeds a pager from a fragment list that can be replaced as a whole. Each replacement triggers
 * notifyDataSetChanged, and the companion holds the tab indexes.
 */
package com.evdedex.agoraimages.presentation.contests.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ContestsViewPagerAdapter (
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {

    companion object {
        /**
         * These are vars, so any code can change the tab indexes.
         */
        var OPENED_POSITION = 0
        var FINALIST_POSITION = 1
        var CLOSED_POSITION = 2
    }

    private var mFragmentList: MutableList<Fragment>? = ArrayList()

    override fun getCount(): Int {
        return mFragmentList?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList!![position]
    }

    fun setFragmentsList(fragments: MutableList<Fragment>) {
        // This clears the old list object itself, which also empties it for any caller still
        // holding it.
        mFragmentList?.clear()
        mFragmentList = fragments
        notifyDataSetChanged()
    }

    // Don't save state
    override fun saveState(): Parcelable? {
        // Returning null gives the pager no saved fragment state to restore.
        return null
    }
}
