/*
 * Declares a lint-only check that limits strings carrying this annotation to the seven Event.Type
 * values.
 */
package com.evdedex.agoraimages.analytics.constants

import androidx.annotation.StringDef

/**
 * The fully qualified names reach the same constants as the short form in the sibling files, and
 * every Event.Type value appears in the list.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
        com.evdedex.agoraimages.analytics.constants.Event.Type.CONTEST,
        com.evdedex.agoraimages.analytics.constants.Event.Type.MEDIA,
        com.evdedex.agoraimages.analytics.constants.Event.Type.USER,
        com.evdedex.agoraimages.analytics.constants.Event.Type.VIDEO,
        com.evdedex.agoraimages.analytics.constants.Event.Type.APP,
        com.evdedex.agoraimages.analytics.constants.Event.Type.OTHERS,
        com.evdedex.agoraimages.analytics.constants.Event.Type.UPLOAD
)
annotation class EventType
