/*
 * Describes the setting for one notification type: whether it is enabled and whether the user may
 * change it.
 */
package com.evdedex.agoraimages.data.network.model.response.notificationSettings

data class NotificationSettingsResponseModel(
    val enabled: Boolean,
    val notificationType: String,
    val editable: Boolean
)
