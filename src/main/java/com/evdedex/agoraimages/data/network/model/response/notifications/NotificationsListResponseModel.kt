/*
 * Holds a list of notifications together with a non-null lastKey string.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

data class NotificationsListResponseModel(
        val notifications: List<NotificationResponseModel>,
        val lastKey: String
)
