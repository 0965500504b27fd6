/*
 * Feeds a ViewPager from a fragment list that can be replaced as a whole. setFragmentsList swaps
 * the list and calls notifyDataSetChanged. getItemPosition always answers POSITION_NONE, so every
 * existing page is dropped and rebuilt from the new list.
 */
package com.evdedex.agoraimages.presentation.requests.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class RequestsViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    companion object {
        var OPENED_POSITION = 0
        var FINALIST_POSITION = 1
        var CLOSED_POSITION = 2
    }
    
    private var mFragmentList: List<Fragment>? = ArrayList<Fragment>()
    
    override fun getItem(position: Int): Fragment = mFragmentList!![position]

    override fun getCount(): Int = if (mFragmentList != null) mFragmentList!!.size else 0

    /**
     * Without POSITION_NONE the pager would keep pages built from the old list after
     * setFragmentsList.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
    
    fun setFragmentsList(fragments: List<Fragment>) {
        mFragmentList = fragments
        notifyDataSetChanged()
    }

    /**
     * Returning null means no page state is saved.
     */
    override fun saveState(): Parcelable? = null
}
