/*
 * Estimates the soft keyboard height in dp as the part of the root view that lies below the
 * window's visible frame.
 */
package com.evdedex.agoraimages.utils

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.databinding.ViewDataBinding

object ScreenUtils {
    fun getDecorView(activity: Activity?): View? {
        return activity?.window?.decorView
    }

    fun getRootViewHeight(binding: ViewDataBinding): Int {
        return binding.root.rootView.height
    }

    /**
     * Example: 840 px hidden at 480 dpi gives 840 * 160 / 480 = 280 dp. A null activity throws at
     * the !! density lookup.
     */
    fun getKeyboardHeight(binding: ViewDataBinding, activity: Activity?): Int {
        // If the decor view is null, rect.bottom stays 0 and the whole root height is counted.
        val heightDiff = getRootViewHeight(binding) - getDecorView(activity).run {
            val rect = Rect()
            this?.getWindowVisibleDisplayFrame(rect)
            rect.bottom
        }

        // Convert pixels to dp
        return heightDiff * DisplayMetrics.DENSITY_DEFAULT / activity?.resources?.displayMetrics?.densityDpi!!
    }
}
