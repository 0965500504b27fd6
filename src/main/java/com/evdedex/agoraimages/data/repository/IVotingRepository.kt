/*
 * Defines voting for a media item within a contest phase, tagged with a device id, and returns an
 * observable vote result.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import io.reactivex.Observable

interface IVotingRepository {
    fun voteMediaInContest(media: MediaDetailEntity, contestPhaseId: String, deviceId: String) : Observable<VoteMediaEntity>
}
