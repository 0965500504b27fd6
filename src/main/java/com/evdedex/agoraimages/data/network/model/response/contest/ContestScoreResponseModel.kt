/*
 * A media's current and previous ranking positions, with how far it moved.
 */
package com.evdedex.agoraimages.data.network.model.response.contest

data class ContestScoreResponseModel(
    val currentPosition: Int,
    val downPositions: Int,
    val holdPosition: Boolean,
    val previousPosition: Int,
    val upPositions: Int
)
