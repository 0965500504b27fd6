/*
 * Notification payload variant holding a nullable star count, typed as
 * BaseNotificationDataResponseModel.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataThankYouStarringProfileResponseModel(
        val stars: Int?
) : BaseNotificationDataResponseModel
