/*
 * Notification payload pairing a nullable mediaUrl with a nullable stars count.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataThankYouShareMediaResponseModel(
    val mediaUrl: String?,
    val stars: Int?
): BaseNotificationDataResponseModel
