/*
 * Holds a contest notification's payload for a media item and its author, with a star reward only;
 * every field is nullable.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataHitHeroResponseModel(
    val contestName: String?,
    val mediaUrl: String?,
    val contestId: String?,
    val requesterImage: String?,
    val rewardStars: Int?,
    val mediaId: String?,
    val authorId: String?
) : BaseNotificationDataResponseModel
