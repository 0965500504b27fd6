/*
 * Pairs a notification type string with a mutable enabled flag and optional group.
 */
package com.evdedex.agoraimages.entitites.notificationsSettings

data class NotificationSettingsEntity(
    var isEnabled: Boolean,
    val notificationType: String,
    val notificationGroup: String?,
)
