/*
 * Pops the current fragment off the navigation stack of the profile fragment's hosting activity
 * when invoked as a no-argument action.
 */
package com.evdedex.agoraimages.presentation.profile.container

import com.evdedex.agoraimages.presentation.BaseNavigationActivity

internal class FillViewsPopNewFragment(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        // Requires the activity to be a BaseNavigationActivity; a null or different activity makes
        // the cast throw.
        with((fragment.activity) as BaseNavigationActivity) {
            popNewFragment()
        }
    }

}
