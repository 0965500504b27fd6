/*
 * Starred-profile notification payload; stars, userId and mediaId may each be null.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataStarredProfileResponseModel(
    val stars: Int?,
    val userId: String?,
    val mediaId: String?
): BaseNotificationDataResponseModel
