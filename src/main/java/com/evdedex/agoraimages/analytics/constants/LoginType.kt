/*
 * Holds five uppercase texts, each identical to its constant name.
 */
package com.evdedex.agoraimages.analytics.constants

object LoginType {
    const val FACEBOOK = "FACEBOOK"
    const val APPLE = "APPLE"
    const val GOOGLE = "GOOGLE"
    const val EMAIL = "EMAIL"
    const val GOOGLE_SMARTLOCK = "GOOGLE_SMARTLOCK"
}
