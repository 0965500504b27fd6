/*
 * Holds a ranking position and how many places it moved up or down.
 */
package com.evdedex.agoraimages.entitites.contest

data class ScoreEntity(
    val currentPosition: Int,
    val upPositions: Int,
    val downPositions: Int,
    val holdPosition: Boolean
)
