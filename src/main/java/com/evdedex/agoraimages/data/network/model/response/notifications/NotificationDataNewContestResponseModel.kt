package com.evdedex.agoraimages.data.network.model.response.notifications

//Notification for new contest

data class NotificationDataNewContestResponseModel(val contestId: String?,
                                                   val contestName: String?,
                                                   val requesterImage: String?,
                                                   val coverUrl: String?
) : BaseNotificationDataResponseModel
