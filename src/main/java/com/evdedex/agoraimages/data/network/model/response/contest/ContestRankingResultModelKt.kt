/*
 * Maps a ranking result into the detail entity that voting also uses. Only the contest id is set,
 * and each media entry is converted in its original order.
 */
@file:JvmName("ContestRankingResultModelKt")

package com.evdedex.agoraimages.data.network.model.response.contest

import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.media.toRankingResultContest

fun ContestRankingResultModel.toContestVotingEntity(): ContestVotingDetailEntity {
    return ContestVotingDetailEntity(
        id = this.contestId,
        medias = this.medias.map { it.toRankingResultContest() }
    )
}
