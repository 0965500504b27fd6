/*
 * Reads a typed Parcelable extra with the API 33 overload when available and a cast otherwise,
 * giving null on a mismatch.
 */
package com.evdedex.agoraimages.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as? T
    }
}
