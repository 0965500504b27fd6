/*
 * Notification data for a finalist: the contest, the media item and its author, and the
 * requester's image. It also holds a topNumber and reward credits and stars. All of these are
 * nullable.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataFinalistUserResponseModel(
    val contestName: String?,
    val mediaUrl: String?,
    val contestId: String?,
    val topNumber: Int?,
    val requesterImage: String?,
    val rewardCredits: Int?,
    val rewardStars: Int?,
    val mediaId: String?,
    val authorId: String?
) : BaseNotificationDataResponseModel
