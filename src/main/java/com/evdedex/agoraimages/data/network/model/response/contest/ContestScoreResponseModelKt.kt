/*
 * Converts a score response into a ScoreEntity. previousPosition is not carried over.
 */
@file:JvmName("ContestScoreResponseModelKt")

package com.evdedex.agoraimages.data.network.model.response.contest

import com.evdedex.agoraimages.entitites.contest.ScoreEntity

fun ContestScoreResponseModel.toScoreEntity(): ScoreEntity {
    // Arguments are positional, so their order must match ScoreEntity's constructor.
    return ScoreEntity(
        this.currentPosition,
        this.upPositions,
        this.downPositions,
        this.holdPosition
    )
}
