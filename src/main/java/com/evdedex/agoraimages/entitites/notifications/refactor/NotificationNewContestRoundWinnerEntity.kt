/*
 * Data class that forwards id, createdAt, isRead and kind to NotificationEntity and adds nullable
 * roundNumber, phase, contest, requester-image and cover fields.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationNewContestRoundWinnerEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    val roundNumber: Int?,
    val phaseId: String?,
    val contestName: String?,
    val requesterImage: String?,
    val contestId: String?,
    val coverUrl: String?
) : NotificationEntity(id, createdAt, isRead, kind)
