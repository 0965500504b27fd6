package com.evdedex.agoraimages.customviews.decorators

import android.view.View

/**
 * The action runs after every later layout pass, not just once, because the listener is never
 * removed.
 */
inline fun View.doOnEachNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}
