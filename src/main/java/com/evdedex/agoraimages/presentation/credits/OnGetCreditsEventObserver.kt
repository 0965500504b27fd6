/*
 * Event source whose startObserve registers a handler for string pairs.
 */
package com.evdedex.agoraimages.presentation.credits

import kotlin.Pair

interface OnGetCreditsEventObserver {
    /**
     * Subscribe to an event
     */
    fun startObserve(func: (value: Pair<String, String>) -> Unit)
}
