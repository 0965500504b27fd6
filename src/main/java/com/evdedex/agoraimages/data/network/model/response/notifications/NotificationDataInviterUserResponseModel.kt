/*
 * Holds a notification payload with a single nullable credit count, the same shape as the
 * invited-user model.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataInviterUserResponseModel(
    val credits: Int?
) : BaseNotificationDataResponseModel
