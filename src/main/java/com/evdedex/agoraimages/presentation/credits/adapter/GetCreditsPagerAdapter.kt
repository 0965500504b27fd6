/*
 * Feeds a fragment pager from a list of credit pages that can be replaced. getItem returns the
 * page at an index, and getCount returns the list size.
 */
package com.evdedex.agoraimages.presentation.credits.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evdedex.agoraimages.presentation.credits.GetCreditsBaseFragment

import java.util.ArrayList

class GetCreditsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var mFragmentList: List<GetCreditsBaseFragment>? = ArrayList()

    override fun getItem(position: Int): Fragment = mFragmentList!![position]

    override fun getCount() = mFragmentList?.size ?: 0

    /**
     * The list is kept by reference, and notifyDataSetChanged makes the pager query getCount and
     * getItem again.
     */
    fun setFragmentsList(fragmentList: List<GetCreditsBaseFragment>) {
        this.mFragmentList = fragmentList
        notifyDataSetChanged()
    }
}
