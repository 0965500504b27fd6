package com.evdedex.agoraimages.data.network.model.response.notifications

// Notification for a media who won a rounder

data class NotificationDataNewContestVotingRoundWinnerResponseModel(
    val contestId: String?,
    val contestName: String?,
    val requesterImage: String?,
    val coverUrl: String?,
    val phaseId: String?,
    val rounderNumber: Int?)

    : BaseNotificationDataResponseModel
