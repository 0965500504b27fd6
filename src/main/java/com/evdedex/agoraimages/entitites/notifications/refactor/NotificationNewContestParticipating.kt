/*
 * Passes the four shared fields to NotificationEntity; unlike the media variants it has no user or
 * following state.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationNewContestParticipating(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    val coverUrl: String?,
    val contestId: String?,
    val requesterImage: String?,
    val contestName: String?
): NotificationEntity(id, createdAt, isRead, kind)
