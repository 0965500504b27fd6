/*
 * Sends like and dislike actions for a media id to the gateway and emits the returned media
 * details as a MediaDetailEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntityMapper
import io.reactivex.Observable

class StarsRepository constructor(val gateway: AgoraReactiveGateway)
    : IStarsRepository {

    override fun likeMedia(mediaId: String): Observable<MediaDetailEntity> {
        // A new mapper is created for each emitted response, and both methods produce the same
        // entity type.
        return gateway.likeMedia(mediaId).map { MediaDetailEntityMapper().fromMediaDetailsResponseModel(it) }

    }
    override fun dislikeMedia(mediaId: String): Observable<MediaDetailEntity> {
        return gateway.dislikeMedia(mediaId).map { MediaDetailEntityMapper().fromMediaDetailsResponseModel(it) }
    }
}
