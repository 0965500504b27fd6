/*
 * Describes one media entry's voting in a contest phase: vote counts, winner flag and credits won.
 */
package com.evdedex.agoraimages.entitites.media.voting

data class VoteMediaEntity(
    val contestPhaseId: String,
    val id: Int,
    val mediaId: String,
    val userId: String?,
    val votes: Int?,
    val winner: Boolean,
    val mediaTitle: String?,
    val mediaAuthorUsername: String?,
    val myVotes: Int?,
    val totalVotes: Int?,
    val creditsWon: Int?
)
