/*
 * Declares a lint-only check that limits strings carrying this annotation to the three lowercase
 * Event.UserType values.
 */
package com.evdedex.agoraimages.analytics.constants

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
        Event.UserType.COMMON,
        Event.UserType.PREMIUM,
        Event.UserType.VERIFIED
)
annotation class UserType
