/*
 * Supplies a view pager with three developer tabs (mock responses, A/B test, preferences) and
 * builds each page's fragment on demand from its position. The tab count and titles come from one
 * array, so the pager's paging range is three positions. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * keeps only the visible page resumed.
 */
package com.evdedex.agoraimages.developerview.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.evdedex.agoraimages.developerview.ui.DeveloperABTestFragment
import com.evdedex.agoraimages.developerview.ui.DeveloperEmptyFragment
import com.evdedex.agoraimages.developerview.ui.DeveloperMockResponsesFragment
import com.evdedex.agoraimages.developerview.ui.DeveloperPreferencesFragment

class DeveloperOptionsAdapter internal constructor(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mTabTitles = arrayOf("MOCK", "AB TEST", "PREFERENCES")

    override fun getCount(): Int {
        return mTabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        // The branch order must match mTabTitles. Any other position gets an empty fragment.
        return when (position) {
            0 -> DeveloperMockResponsesFragment.newInstance()
            1 -> DeveloperABTestFragment.newInstance()
            2 -> DeveloperPreferencesFragment.newInstance()
            else -> DeveloperEmptyFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Reads the same array, so a position outside 0..2 throws ArrayIndexOutOfBoundsException.
        return mTabTitles[position]
    }
}
