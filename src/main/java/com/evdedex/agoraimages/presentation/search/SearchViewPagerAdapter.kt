/*
 * Pages over a list of fragments that is supplied after construction. Until a list is set the
 * count is zero, and getItem requires the list to be present.
 */
package com.evdedex.agoraimages.presentation.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SearchViewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    var mFragmentsList: List<Fragment>? = null

    override fun getItem(position: Int): Fragment = mFragmentsList!![position]

    override fun getCount(): Int = mFragmentsList?.size ?: 0


    fun setFragmentsList(fragmentsList: List<Fragment>?){
        this.mFragmentsList = fragmentsList
    }
}
