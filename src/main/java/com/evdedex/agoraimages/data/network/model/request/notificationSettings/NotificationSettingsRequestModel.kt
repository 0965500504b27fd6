/*
 * Request body pairing a notification type string with whether that type is enabled.
 */
package com.evdedex.agoraimages.data.network.model.request.notificationSettings

data class NotificationSettingsRequestModel(
    val enabled: Boolean,
    val notificationType: String,
)
