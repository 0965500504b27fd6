package com.evdedex.agoraimages.utils

import android.content.res.Resources

object HardwareUtils {

    /** Width of the display in pixels. */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Height of the display in pixels. */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
