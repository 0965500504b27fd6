/*
 * Receives lifecycle events for a tab's children, each keyed by tag; every method has an empty
 * default, so implementers override only the ones they need.
 */
package com.evdedex.agoraimages.utils.listeners

interface OnTabChildrenLifecycleEventListener {

    fun onChildCreated(tag : String) {}

    fun onChildResumed(tag : String){}

    fun onChildPaused(tag : String){}

    fun onChildStopped(tag : String){}

    fun onChildDestroyed(tag : String){}

}
