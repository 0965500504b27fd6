/*
 * Holds one notification message: its timestamp, sender and receiver ids, kind, read and grateful
 * flags, and payload.
 */
package com.evdedex.agoraimages.data.network.model.response.notifications

import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind

data class NotificationMessageResponseModel(
        val createdAt: Long,
        val senderId: String?,
        val receiverId: String?,
        var data: BaseNotificationDataResponseModel?,
        val kind: NotificationKind,
        val isGrateful: Boolean,
        val isRead: Boolean,
        val id: String?
)
