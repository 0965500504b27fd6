/*
 * Notification payload carrying only a stars count, which may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationDataThankYouPoweringMediaResponseModel(
    val stars: Int?
): BaseNotificationDataResponseModel
