/*
 * Shared-profile notification payload whose two fields, stars and userId, may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataSharedProfileResponseModel(
    val stars: Int?,
    val userId: String?
): BaseNotificationDataResponseModel
