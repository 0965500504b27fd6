/*
 * Carries one notification's data: the id, timestamp, read flag and kind go to NotificationEntity,
 * and contest, media and reward details sit beside them.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

/**
 * Of the added fields only contestId is non-null; equality and copy cover all twelve constructor
 * properties.
 */
data class NotificationUserHeroEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,

    val contestName: String?,
    val contestId: String,
    val mediaUrl: String?,
    val requesterImage: String?,
    val rewardCredits: Int?,
    val rewardStars: Int?,
    val mediaId: String?,
    val authorId: String?
) : NotificationEntity(id, createdAt, isRead, kind)
