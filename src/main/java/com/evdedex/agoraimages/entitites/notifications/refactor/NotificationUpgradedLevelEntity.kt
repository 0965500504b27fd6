/*
 * Level-up notification with optional rewards and level, built on the plain notification base.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationUpgradedLevelEntity(
  override val id: String,
  override val createdAt: Long,
  override val isRead: Boolean,
  override val kind: String,
  val user: NotificationUserEntity,
  var following: Boolean?,
  val creditsReward: Int?,
  val starsReward: Int?,
  val level: Int?
) : NotificationEntity(id, createdAt, isRead, kind)
