/*
 * Notification data that names a contest and a media item, along with the requester's image and
 * the author. Every field is nullable, so callers must handle absent values.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataBattlingTopFinalsUserResponseModel(
    val contestName: String?,
    val mediaUrl: String?,
    val contestId: String?,
    val requesterImage: String?,
    val mediaId: String?,
    val authorId: String?
) : BaseNotificationDataResponseModel
