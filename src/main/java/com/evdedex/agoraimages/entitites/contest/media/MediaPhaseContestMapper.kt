/*
 * Converts a list of phase response models into phase media entities through the
 * toContestPhaseMediaListEntity extension, one entity per input, in input order.
 */
package com.evdedex.agoraimages.entitites.contest.media

import com.evdedex.agoraimages.data.network.model.response.contest.phases.MediasPhaseContestResponseModel

class MediaPhaseContestMapper {
    fun fromMediasPhaseContestList(mediasPhasesContestList: List<MediasPhaseContestResponseModel>): List<ContestPhaseMediaListEntity> {
        val medias: MutableList<ContestPhaseMediaListEntity> = mutableListOf()
        // An empty input list gives an empty result.
        mediasPhasesContestList.forEach {
            medias.add(it.toContestPhaseMediaListEntity())
        }
        return medias
    }
}
