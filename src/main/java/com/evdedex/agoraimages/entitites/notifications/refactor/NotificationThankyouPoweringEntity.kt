/*
 * Mirrors the thank-you notification field for field, but as a distinct data class, so the two
 * never compare equal.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationThankyouPoweringEntity(
  override val id: String,
  override val createdAt: Long,
  override val isRead: Boolean,
  override val kind: String,
  var isGrateful: Boolean,
  override val user: NotificationUserEntity,
  val stars: Int?,
  val mediaUrl: String?,
  override var following: Boolean?
) : NotificationFollowableEntity(id, createdAt, isRead, kind, user, following)
