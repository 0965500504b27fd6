/*
 * Registration notification with a user, a mutable following flag and nullable credits. It extends
 * the base directly, so it isn't a NotificationFollowableEntity.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationInvitedUserRegisteredEntity(
        override val id: String,
        override val createdAt: Long,
        override val isRead: Boolean,
        override val kind: String,
        val user: NotificationUserEntity,
        var following: Boolean?,
        val credits: Int?
) : NotificationEntity(id, createdAt, isRead, kind)
