/*
 * Notification payload holding a nullable mediaUrl and stars count, both null-checked by readers.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataThankYouStarredMediaResponseModel(
    val mediaUrl: String?,
    val stars: Int?
): BaseNotificationDataResponseModel
