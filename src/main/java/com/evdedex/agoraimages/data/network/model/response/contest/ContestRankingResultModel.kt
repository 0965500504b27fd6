/*
 * A contest id together with its list of scored media ranking entries.
 */
package com.evdedex.agoraimages.data.network.model.response.contest

data class ContestRankingResultModel(
    val contestId: String,
    val medias: List<ContestRankingMediaResultModel>,
)
