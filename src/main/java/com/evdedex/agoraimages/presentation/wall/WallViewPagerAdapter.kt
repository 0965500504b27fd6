/*
 * Pages a caller-supplied list of fragments, with only the visible page resumed and the others
 * held at started. Replacing the list clears the old one and notifies the pager, saveState returns
 * no saved state, and the companion keeps changeable page indexes.
 */
package com.evdedex.agoraimages.presentation.wall

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class WallViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var mFragmentList: MutableList<Fragment>? = ArrayList()

    override fun getCount() = mFragmentList?.size ?: 0

    /**
     * An index outside the list throws.
     */
    override fun getItem(position: Int): Fragment = mFragmentList!![position]

    fun setFragmentsList(fragments: MutableList<Fragment>) {
        mFragmentList?.clear()
        mFragmentList = fragments
        notifyDataSetChanged()
    }

    override fun saveState(): Parcelable? {
        return null
    }

    companion object {
        var NFT_MARKET_POSITION = 0
        var COLLECTION_POSITION = 1
        var FOLLOWING_POSITION = 2
    }
}
