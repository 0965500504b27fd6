/*
 * Supplies a ViewPager with fragments held in a mutable list, which callers grow with addFragment
 * or replace with setFragmentsList. FragmentStatePagerAdapter reads getCount for the page total
 * and getItem for each page. Every change calls notifyDataSetChanged so the pager re-reads the
 * pages.
 */
package com.evdedex.agoraimages.presentation.profile.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class ProfileViewPagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    companion object {
        private val GALLERY_POSITION = 0
        private val FOLLOWING_POSITION = 1
        private val FOLLOWERS_POSITION = 2
        private val SELLINGS_POSITION = 3
    }

    private var mFragmentList: MutableList<Fragment>? = ArrayList()

    override fun getItem(position: Int): Fragment {
        // Throws IndexOutOfBoundsException when position is not below the list size.
        return mFragmentList!![position]
    }

    override fun getCount(): Int {
        return mFragmentList?.size ?: 0
    }

    fun addFragment(fragment: Fragment) {
        mFragmentList!!.add(fragment)
        notifyDataSetChanged()
    }

    fun setFragmentsList(fragments: MutableList<Fragment>) {
        // The caller's list is kept by reference, so later edits to it show in the pager only
        // after another notifyDataSetChanged.
        mFragmentList = fragments
        notifyDataSetChanged()
    }
}
