/*
 * One page of invited users, with limit, since and total copied from the response.
 */
package com.evdedex.agoraimages.entitites.invites

data class UsersInvitedEntity(
    val invitedList: List<UserInvitedSingleEntity>,
    val limit: Int,
    val since: Int,
    val total: Int
)
