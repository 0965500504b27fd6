/*
 * Carries one notification's data: the base id, timestamp, read flag and kind go to
 * NotificationEntity, and contest, round, ranking and reward details are added.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

/**
 * Only contestId among the added fields must be present; roundNumber, topNumber and both reward
 * counts may each be null.
 */
data class NotificationUserRoundWinnerEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,

    val contestName: String?,
    val contestId: String,
    val mediaUrl: String?,
    val roundNumber: Int?,
    val requesterImage: String?,
    val rewardCredits: Int?,
    val rewardStars: Int?,
    val topNumber: Int?,
    val mediaId: String?,
    val authorId: String?
) : NotificationEntity(id, createdAt, isRead, kind)
