/*
 * Holds a notification payload naming a media item by id and URL, with a nullable integer power
 * value.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataMediaPoweredResponseModel(
    val mediaId: String?,
    val mediaUrl: String?,
    val power: Int?
) : BaseNotificationDataResponseModel
