package com.evdedex.agoraimages.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toolbar

/**
 * This class contains the Toolbar used in the project
 */
class AIToolbarComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : Toolbar(context, attrs, defStyleAttr) {

    // MARK: Life cycle

    init {
        // init runs after the Toolbar constructor, so getContext() is already set when initialize
        // reads it.
        initialize(context)
    }

    // MARK: private methods

    private fun initialize(context: Context) {
        LayoutInflater.from(getContext())
    }
}
