/*
 * Built like the media-like variant, but carries a nullable power value in place of hearts.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationMediaPowerEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    var isGrateful: Boolean,
    val user: NotificationUserEntity,
    var following: Boolean?,
    val mediaId: String,
    val mediaUrl: String?,
    var power: Int?
) : NotificationEntity(id, createdAt, isRead, kind)
