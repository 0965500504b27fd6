/*
 * Holds a shared-profile notification, passing the common fields to NotificationEntity and adding
 * the sender, reward data and an optional userId.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationSharedProfileEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    var isGrateful: Boolean,
    val user: NotificationUserEntity,
    var rewardStars: Int?,

    val userId: String?
) : NotificationEntity(id, createdAt, isRead, kind)
