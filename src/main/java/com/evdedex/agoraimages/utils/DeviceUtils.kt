/*
 * Reads device identity from the platform: the manufacturer and model from Build, joined by a
 * space in deviceName, and the ANDROID_ID secure setting, which may come back null.
 */
package com.evdedex.agoraimages.utils

import android.content.Context
import android.os.Build
import android.provider.Settings

object DeviceUtils {
    val deviceName: String
        get() = deviceManufacturer + " " + deviceModel

    fun getUniqueDeviceId(context: Context): String? = Settings.Secure.getString(context.contentResolver,Settings.Secure.ANDROID_ID)

    val deviceManufacturer: String
        get() = Build.MANUFACTURER

    val deviceModel: String
        get() = Build.MODEL
}
