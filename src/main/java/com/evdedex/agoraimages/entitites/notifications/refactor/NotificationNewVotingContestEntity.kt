/*
 * Extends NotificationEntity with contest details; contestId is the only added field that must be
 * non-null, so construction requires it.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationNewVotingContestEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    val contestName: String?,
    val contestId: String,
    val coverUrl: String?,
    val requesterImage: String?,
    val phaseId: String?
) : NotificationEntity(id, createdAt, isRead, kind)
