/*
 * Holds a contest notification's payload for a media item and its author, with a star reward and a
 * round number; every field is nullable.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataHitRoundWinnerResponseModel(
    val contestName: String?,
    val mediaUrl: String?,
    val contestId: String?,
    val requesterImage: String?,
    val rewardStars: Int?,
    val roundNumber: Int?,
    val mediaId: String?,
    val authorId: String?
) : BaseNotificationDataResponseModel
