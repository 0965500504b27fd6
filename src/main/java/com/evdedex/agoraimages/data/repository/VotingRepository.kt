/*
 * Casts a vote for a media item in a contest phase through the gateway. Each response is mapped to
 * a VoteMediaEntity built together with the original media detail.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toVoteMediaEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.utils.extensions.isNumber
import io.reactivex.Observable

class VotingRepository(
    val gateway: AgoraReactiveGateway
): IVotingRepository {

    override fun voteMediaInContest(
        media: MediaDetailEntity,
        contestPhaseId: String,
        deviceId: String
    ): Observable<VoteMediaEntity> {
        val mediaId = media.id
        // When isNumber accepts the phase id, it is converted with toInt and sent through the Int
        // overload of voteMedia; otherwise the raw string goes to the String overload.
        return if(contestPhaseId.isNumber()) {
            gateway.voteMedia(
                contestPhaseId = contestPhaseId.toInt(),
                mediaId = mediaId,
                deviceId = deviceId
            ).map { it.toVoteMediaEntity(media) }
        } else {
            // Both branches map the response the same way, so callers get the same entity whatever
            // form the phase id takes.
            gateway.voteMedia(
                contestPhaseId = contestPhaseId,
                mediaId = mediaId,
                deviceId = deviceId
            ).map { it.toVoteMediaEntity(media) }
        }
    }
}
