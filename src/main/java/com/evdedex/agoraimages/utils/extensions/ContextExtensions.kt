/*
 * Unwraps ContextWrapper layers recursively until it finds an Activity, and returns null if the
 * chain ends anywhere else.
 */
package com.evdedex.agoraimages.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal tailrec fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
