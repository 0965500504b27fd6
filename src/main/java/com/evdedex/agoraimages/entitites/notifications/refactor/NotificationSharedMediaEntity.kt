/*
 * Holds a shared-media notification: common fields go to NotificationEntity, plus the sender,
 * reward data and optional media references.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

/**
 * The mutable isGrateful and rewardStars take part in equals and hashCode.
 */
data class NotificationSharedMediaEntity (
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    var isGrateful: Boolean,
    val user: NotificationUserEntity,
    var rewardStars: Int?,

    val mediaUrl: String?,
    val mediaId: String?
) : NotificationEntity(id, createdAt, isRead, kind)
