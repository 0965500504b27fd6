/*
 * Serves a fixed two-page ViewPager2 from a fragment list supplied by the caller, and lets a page
 * be replaced in place. Item ids come from fragment hash codes, so a swapped-in fragment gets a
 * new id and ViewPager2 rebuilds that page after notifyDataSetChanged.
 */
package com.evdedex.agoraimages.presentation.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

private const val NUM_PAGES = 2

class ProfileViewPagerAdapter(fm: FragmentManager, lf: Lifecycle) : FragmentStateAdapter(fm, lf) {

    var mFragmentsList: MutableList<Fragment>? = null

    override fun getItemCount(): Int = NUM_PAGES

    /**
     * setFragmentsList must be called first with at least two fragments: a null list throws at the
     * !!, and a shorter list throws at get.
     */
    override fun createFragment(position: Int): Fragment = mFragmentsList?.get(position)!!

    override fun getItemId(position: Int): Long =
        mFragmentsList?.getOrNull(position)?.hashCode()?.toLong() ?: position.toLong()

    /**
     * Must agree with getItemId, including the fallback to positions when no list is set.
     */
    override fun containsItem(itemId: Long): Boolean =
        mFragmentsList?.any { it.hashCode().toLong() == itemId } ?: (itemId in 0 until NUM_PAGES)

    fun setFragmentsList(fragmentsList: MutableList<Fragment>) {
        mFragmentsList = fragmentsList
    }

    fun setPage(fragment: Fragment, position: Int) {
        mFragmentsList?.set(position, fragment)
        notifyDataSetChanged()
    }
}
