/*
 * Reads the device's preferred locale from the resource configuration and returns it whole, as a
 * trimmed string, or as its language or country code.
 */
package com.evdedex.agoraimages.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LocaleUtils {

    companion object {
        const val LANG_ENGLISH = "en"
        const val LANG_SPANISH = "es"

        fun getCurrentLocale(context: Context): Locale? {

            val locales = ConfigurationCompat.getLocales(context.resources.configuration)
            // With an empty locale list this falls back to Locale.US.
            return if (!locales.isEmpty)  locales[0] else Locale.US
        }

        fun getCurrentLocaleString(context: Context): String {
            var currentLocale = LocaleUtils.getCurrentLocale(context).toString()
            // Locale.toString adds script or extensions after "_#", so "sr_RS_#Latn" becomes
            // "sr_RS".
            if (currentLocale.contains("_#")) {
                currentLocale = currentLocale.substring(0, currentLocale.indexOf("_#"))
            }
            return currentLocale
        }

        fun getCurrentLocaleLanguage(context: Context) =
            LocaleUtils.getCurrentLocale(context)?.language

        fun getCurrentLocaleCountry(context: Context) =
            LocaleUtils.getCurrentLocale(context)?.country
    }
}
