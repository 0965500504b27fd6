/*
 * Holds a starred-profile notification with the same sender and reward fields as the shared kinds,
 * plus an optional userId and mediaId.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationStarredProfileEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    var isGrateful: Boolean,
    val user: NotificationUserEntity,
    var rewardStars: Int?,

    val userId: String?,
    val mediaId: String?
) : NotificationEntity(id, createdAt, isRead, kind)
