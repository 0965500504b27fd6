/*
 * Lists contest phase kinds; each kind string equals its constant's own name.
 */
package com.evdedex.agoraimages.entitites.contest

enum class ContestPhaseKind(val kind: String) {
        NOT_STARTED("NOT_STARTED"),
        REVIEW("REVIEW"),
        PARTICIPATING("PARTICIPATING"),
        VOTING("VOTING"),
        TOP_5("TOP_5"),
        FINALISTS("FINALISTS"),
        HERO("HERO"),

}
