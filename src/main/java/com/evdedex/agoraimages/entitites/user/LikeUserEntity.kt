/*
 * Holds one user id, a starred flag and the starred date as a Long.
 */
package com.evdedex.agoraimages.entitites.user

data class LikeUserEntity(
    val userId: String,
    val isStarred: Boolean,
    val starredDate: Long
)
