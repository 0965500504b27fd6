/*
 * Immutable holder for one generated invite link and its metadata.
 */
package com.evdedex.agoraimages.entitites.invites

data class InvitesLinkEntity(
    val createdAt: String,
    val inviteLink: String,
    val senderId: String,
    val tokenId: String,
    val updatedAt: String
)
