/*
 * Holds one contest phase's identifiers, kind and status with its media; medias can be reassigned
 * after construction.
 */
package com.evdedex.agoraimages.entitites.contest.media

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

data class ContestPhaseMediaListEntity(
    val phaseId: String,
    val contestId: String,
    val kind: String,
    val status: String,
    var medias: List<MediaDetailEntity>
)
