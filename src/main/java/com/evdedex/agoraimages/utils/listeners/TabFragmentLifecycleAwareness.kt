/*
 * Lets a tab fragment take a listener for its children's lifecycle events.
 */
package com.evdedex.agoraimages.utils.listeners

interface TabFragmentLifecycleAwareness {

    fun setTabChildrenLifecycleListener(listener: OnTabChildrenLifecycleEventListener)

}
