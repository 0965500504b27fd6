/*
 * Passes id, createdAt, isRead and kind up to NotificationEntity and adds the user, media and
 * hearts data for this notification.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationMediaLikeEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    var isGrateful: Boolean,
    val user: NotificationUserEntity,
    var following: Boolean?,
    val mediaId: String,
    val hearts: Int?,
    val mediaUrl: String?
) : NotificationEntity(id, createdAt, isRead, kind)
