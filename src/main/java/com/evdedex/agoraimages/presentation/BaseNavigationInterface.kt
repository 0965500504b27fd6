/*
 * Lets a tab's screen scroll to its top when its tab is pressed again at the root.
 */
package com.evdedex.agoraimages.presentation

interface BaseNavigationInterface {
    fun triggerScrollToTop()
}
