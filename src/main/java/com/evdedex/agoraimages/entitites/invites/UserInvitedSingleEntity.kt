/*
 * One invited user; profileImage is nullable, and credits is filled from the response coins.
 */
package com.evdedex.agoraimages.entitites.invites

data class UserInvitedSingleEntity(
    val id: String,
    val profileImage: String?,
    val username: String,
    val credits: Int
)
