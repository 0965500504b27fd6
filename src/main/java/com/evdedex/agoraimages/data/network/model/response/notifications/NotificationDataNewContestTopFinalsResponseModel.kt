package com.evdedex.agoraimages.data.network.model.response.notifications

// Notification of new contest finals to the top N media

data class NotificationDataNewContestTopFinalsResponseModel(
    val contestId: String?,
    val contestName: String?,
    val requesterImage: String?,
    val coverUrl: String?,
    val phaseId: String?,
    val topNumber: Int?)

    : BaseNotificationDataResponseModel
