/*
 * Carries one contest media entry with its vote counts, where the nullable counts may be absent
 * from a response.
 */
package com.evdedex.agoraimages.data.network.model.response.contest.media

data class VoteMediaResponseModel(
    val phaseId: Any,
    val id: Int,
    val mediaId: String,
    val userId: String?,
    val votes: Int?,
    val winner: Boolean,
    val myVotes: Int?,
    val totalVotes: Int?,
    val creditsWon: Int?
)
