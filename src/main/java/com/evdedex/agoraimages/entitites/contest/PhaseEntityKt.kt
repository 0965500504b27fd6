/*
 * Maps a phase's kind to a label: TOP_5 gives FINALS, any other kind gives ROUND n, and no kind
 * gives empty.
 */
@file:JvmName("PhaseEntityKt")

package com.evdedex.agoraimages.entitites.contest

fun PhaseEntity.contestRoundType(round: Int): String {
    this.kind?.let {
        if (it == ContestPhaseKind.TOP_5.kind)
            return "FINALS"

        return "ROUND $round"
    }
    return ""
}
