/*
 * Listener with two callbacks, handed to notification cards through setMode.
 */
package com.evdedex.agoraimages.notifications.view

interface OnActionClickListener {
    fun onActionClickListener()
    fun onMainClickListener()
}
