/*
 * Feeds a pager fragments built by ViewFactory: signup at position 0 and login at every other
 * position.
 */
package com.evdedex.agoraimages.presentation.login.agoralogin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evdedex.agoraimages.utils.ViewFactory

class AgoraLoginPagerAdapter(fm: FragmentManager, private var tabCount: Int) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> ViewFactory.createSignup() as Fragment
                else -> ViewFactory.createLogin() as Fragment
            }

    /**
     * The pager asks for tabCount pages, so a count of 1 shows only signup.
     */
    override fun getCount(): Int = tabCount

}
