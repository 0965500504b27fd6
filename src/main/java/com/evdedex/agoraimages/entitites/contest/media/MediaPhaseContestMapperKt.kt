/*
 * Maps one phase response model to a ContestPhaseMediaListEntity; the JVM name makes Java callers
 * reach this extension through the MediaPhaseContestMapperKt class.
 */
@file:JvmName("MediaPhaseContestMapperKt")

package com.evdedex.agoraimages.entitites.contest.media

import com.evdedex.agoraimages.data.network.model.response.contest.phases.MediasPhaseContestResponseModel
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntityList

fun MediasPhaseContestResponseModel.toContestPhaseMediaListEntity(): ContestPhaseMediaListEntity {
    return ContestPhaseMediaListEntity(
        id,
        contestId,
        kind,
        status,
        medias.toMediaDetailEntityList()
    )
}
