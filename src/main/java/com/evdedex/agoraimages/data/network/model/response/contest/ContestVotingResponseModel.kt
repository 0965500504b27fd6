package com.evdedex.agoraimages.data.network.model.response.contest

/**
 * Voting state for one contest phase and round, plus the user's remaining vote count.
 */
data class ContestVotingResponseModel(
    val contestId: String,
    val currentPhaseId: String,
    val currentRound: Int,
    val endAt: Long,
    val refreshAt: Long,
    val maxVotes: Int,
    val medias: List<ContestVotingMediaResponseModel>,
    val startAt: Long,
    val totalRounds: Int,
    val userVotesLeft: Int,
    val userCurrentVotes: Int,
)
