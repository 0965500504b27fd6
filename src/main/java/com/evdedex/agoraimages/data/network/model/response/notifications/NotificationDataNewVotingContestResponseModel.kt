package com.evdedex.agoraimages.data.network.model.response.notifications

//Notification for new VOTING contest

data class NotificationDataNewVotingContestResponseModel(
    val contestId: String?,
    val contestName: String?,
    val requesterImage: String?,
    val coverUrl: String?,
    val phaseId: String?)

: BaseNotificationDataResponseModel
