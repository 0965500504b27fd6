/*
 * Holds a notification payload with a single nullable credit count, the same shape as the inviter
 * model.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataInvitedUserResponseModel(
    val credits: Int?
) : BaseNotificationDataResponseModel
