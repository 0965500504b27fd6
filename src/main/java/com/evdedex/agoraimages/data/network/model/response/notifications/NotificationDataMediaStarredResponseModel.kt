/*
 * Models one notification payload as a media id, a star count and a media URL.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

/**
 * Every field is nullable, so readers must handle missing values.
 */
data class NotificationDataMediaStarredResponseModel(val mediaId: String?,
                                                     val stars: Int?,
                                                     val mediaUrl: String?): BaseNotificationDataResponseModel
