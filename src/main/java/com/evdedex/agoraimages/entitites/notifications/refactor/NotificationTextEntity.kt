/*
 * Holds two optional text variants, enText and esText, and either may be null.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationTextEntity(
    val enText: String?,
    val esText: String?
)
