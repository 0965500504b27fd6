/*
 * Holds a contest notification's payload naming the media, author and requester, with credit and
 * star rewards; every field is nullable.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataHeroUserResponseModel(
    val contestName: String?,
    val contestId: String?,
    val mediaUrl: String?,
    val requesterImage: String?,
    val rewardCredits: Int?,
    val rewardStars: Int?,
    val mediaId: String?,
    val authorId: String?
) : BaseNotificationDataResponseModel
