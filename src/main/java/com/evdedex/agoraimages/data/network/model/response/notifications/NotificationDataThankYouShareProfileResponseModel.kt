/*
 * Notification payload with one nullable stars field, the only field equality compares.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataThankYouShareProfileResponseModel(
    val stars: Int?
): BaseNotificationDataResponseModel
