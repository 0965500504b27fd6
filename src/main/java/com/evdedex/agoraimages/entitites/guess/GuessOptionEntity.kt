/*
 * Describes one guess option's cost and prize, and whether it is selected.
 */
package com.evdedex.agoraimages.entitites.guess

data class GuessOptionEntity(
    val guessCost: Int,
    val guessPrize: Int,
    val selected: Boolean
)
