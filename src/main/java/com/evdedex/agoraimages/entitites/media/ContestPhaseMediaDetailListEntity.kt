/*
 * Adds contest context to a gallery media list: the required phase, its index and action type, the
 * voting-phase count and the contest.
 */
package com.evdedex.agoraimages.entitites.media

import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.PhaseEntity

/**
 * Its counter and medias override the parent's open properties and are also passed to the parent
 * constructor.
 */
data class ContestPhaseMediaDetailListEntity(
    override val counter:Int,
    override val medias: List<MediaDetailEntity>?,
    val requiredPhaseIndex:Int,
    val totalVotingPhases: Int,
    val requiredPhase:PhaseEntity?,
    val requiredPhaseActionsType: Int,
    val contestEntity: ContestEntity
) : GalleryMediaDetailListEntity(counter,medias)
