/*
 * Notification data for a follow, holding a nullable following flag and a nullable stars count.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataFollowResponseModel(
    val following: Boolean?,
    val stars: Int?
) : BaseNotificationDataResponseModel
