/*
 * Carries one voting round's state for a contest and maps it to a detail entity. The conversion
 * first finds the media flagged as guessed. It then passes that id to the list mapper along with
 * the round, vote-count and refresh fields. startAt and endAt are not passed on.
 */
package com.evdedex.agoraimages.data.network.model.response.contest

import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.media.toVotingMediaDetailEntityList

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

fun ContestVotingResponseModel.toContestVotingEntity(): ContestVotingDetailEntity {
    /**
     * Computed once up front, so every media in the list is mapped against the same guessed id, or
     * null if none is guessed.
     */
    val mediaGuessedId = getGuessMediaId(this)

    return ContestVotingDetailEntity(
        id = contestId,
        currentPhaseId = currentPhaseId,
        refreshAt = refreshAt,
        totalRounds = totalRounds,
        currentRound = currentRound,
        maxVotes = maxVotes,
        userVotesLeft = userVotesLeft,
        userCurrentVotes = userCurrentVotes,
        medias = medias.toVotingMediaDetailEntityList(mediaGuessedId)
    )
}

private fun getGuessMediaId(contestVoting: ContestVotingResponseModel): String? {
    // Only the first flagged media counts. Comparing with == true matches only an explicit true,
    // and an empty list or no match gives null.
    return contestVoting.medias.firstOrNull { model ->
        model.mediaDetail.media.isGuessed == true
    }?.mediaDetail?.media?.mediaId
}
