/*
 * Per-media voting state for the current user: eligibility flags, the vote limit, votes already
 * cast and the media's score.
 */
package com.evdedex.agoraimages.data.network.model.response.contest

import com.evdedex.agoraimages.data.network.model.response.media.MediaResponseModel

data class ContestVotingMediaResponseModel(
    val isSurviving: Boolean,
    val isVoteAllowed: Boolean,
    val maxVotesAllowed: Int,
    val mediaDetail: MediaResponseModel,
    val score: ContestScoreResponseModel,
    val myVotes: Int,
    val isParticipating: Boolean
)
