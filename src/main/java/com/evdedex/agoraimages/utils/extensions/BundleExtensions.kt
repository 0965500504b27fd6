/*
 * Reads a Parcelable by key. On Android 13 (Tiramisu) and newer it uses the typed getter; on older
 * versions it uses a safe cast.
 */
package com.evdedex.agoraimages.utils.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
