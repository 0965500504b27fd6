/*
 * Pairs one media's details with its contest score to form a single ranking entry.
 */
package com.evdedex.agoraimages.data.network.model.response.contest

import com.evdedex.agoraimages.data.network.model.response.media.MediaResponseModel

data class ContestRankingMediaResultModel(
    val mediaDetail: MediaResponseModel,
    val score: ContestScoreResponseModel
)
