package com.evdedex.agoraimages.utils

import android.content.Context
import java.util.Locale

object IdentificationUtils {

    /** Two-letter language of the device, as "en" or "es". */
    fun getLanguage(): String = Locale.getDefault().language

    fun isEnglish(): Boolean = getLanguage() == LocaleUtils.LANG_ENGLISH

    /** The id the app gives trackers for this device. */
    fun getCustomID(context: Context): String? = DeviceUtils.getUniqueDeviceId(context)
}
