/*
 * Contest states, each status string equal to its name; VOTING and FINALISTS make
 * ContestEntitiesMapper pick a random cover.
 */
package com.evdedex.agoraimages.entitites.contest

enum class ContestStatus (val status: String){
        NOT_STARTED("NOT_STARTED"),
        REVIEW("REVIEW"),
        PARTICIPATING("PARTICIPATING"),
        FINALISTS("FINALISTS"),
        VOTING("VOTING"),
        WAITING_FOR_HERO("WAITING_FOR_HERO"),
        HERO("HERO")
}
