/*
 * Follow notification that extends the followable base with a nullable hearts count. Data class
 * equality and copy cover all seven constructor fields.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationFollowEntity(
        override val id: String,
        override val createdAt: Long,
        override val isRead: Boolean,
        override val kind: String,
        override val user: NotificationUserEntity,
        override var following: Boolean?,
        val hearts: Int?
) : NotificationFollowableEntity(id, createdAt, isRead, kind, user, following)
