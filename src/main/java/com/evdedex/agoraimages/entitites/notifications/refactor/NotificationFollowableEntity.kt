/*
 * Adds the related user and a mutable, nullable following flag to the base notification;
 * subclasses may override both.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

open class NotificationFollowableEntity(
        override val id: String,
        override val createdAt: Long,
        override val isRead: Boolean,
        override val kind: String,
        open val user: NotificationUserEntity,
        open var following: Boolean?
) : NotificationEntity(id, createdAt, isRead, kind)
