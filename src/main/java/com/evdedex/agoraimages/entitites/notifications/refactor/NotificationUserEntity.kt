/*
 * Groups a notification's user fields; only stars, username and level are non-null.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationUserEntity(
    val userId: String?,
    val stars: Long,
    val username: String,
    val level: Int,
    val name: String?,
    val profileImage: String?,
    val isPremium: Boolean?,
    val isVerified: Boolean?
)
