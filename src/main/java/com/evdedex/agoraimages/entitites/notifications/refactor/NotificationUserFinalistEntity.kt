/*
 * Holds a finalist notification: the four shared fields go to the NotificationEntity constructor,
 * and contestId is the only non-null extra field, so placing, rewards, media and author may be
 * absent.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationUserFinalistEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    val contestName: String?,
    val contestId: String,
    val mediaUrl: String?,
    val topNumber: Int?,
    val requesterImage: String?,
    val rewardCredits: Int?,
    val rewardStars: Int?,
    val mediaId: String?,
    val authorId: String?
): NotificationEntity(
    id, createdAt, isRead, kind
)
