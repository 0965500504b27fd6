/*
 * Lists contest phase kinds, each with a status string equal to its constant's name.
 */
package com.evdedex.agoraimages.entitites.media

enum class CustomMediaDataContestPhase(private val status: String) {
    PARTICIPATING("PARTICIPATING"),
    FINALISTS("FINALISTS"),
    TOP_5("TOP_5"),
    VOTING("VOTING"),
    HERO("HERO");

    fun getStatus() = status
}
