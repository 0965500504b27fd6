/*
 * Carries a round-winner notification payload implementing BaseNotificationDataResponseModel;
 * every field is nullable, so consumers must check each before use.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataRoundWinnerUserResponseModel(
    val contestName: String?,
    val mediaUrl: String?,
    val contestId: String?,
    val roundNumber: Int?,
    val requesterImage: String?,
    val rewardCredits: Int?,
    val rewardStars: Int?,
    val topNumber: Int?,
    val mediaId: String?,
    val authorId: String?
): BaseNotificationDataResponseModel
