/*
 * Same shape as the round-number variant, but carries totalRounds instead; every field beyond the
 * four forwarded to NotificationEntity may be null.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationNewContestTopFinalsEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    val totalRounds: Int?,
    val phaseId: String?,
    val contestName: String?,
    val requesterImage: String?,
    val contestId: String?,
    val coverUrl: String?
) : NotificationEntity(id, createdAt, isRead, kind)
