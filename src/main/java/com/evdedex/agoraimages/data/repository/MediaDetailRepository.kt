/*
 * Reads and deletes single media items through the Retrofit gateway, turning each emitted response
 * into a MediaDetailEntity so callers see the same entity type for both operations.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntityMapper
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Observable

class MediaDetailRepository(
    val context: Context,
    val gateway: AgoraReactiveRetrofitGateway
) : IMediaDetailRepository {

    /**
     * Converts with the toMediaDetailEntity extension, while deleteMedia below uses
     * MediaDetailEntityMapper instead.
     */
    override fun getMediaDetails(mediaId: String): Observable<MediaDetailEntity> =
        gateway.getMediaDetailsById(mediaId).map { it.toMediaDetailEntity() }

    /**
     * Emits an entity built from the delete response, so subscribers receive media details rather
     * than a bare completion signal.
     */
    override fun deleteMedia(mediaId: String): Observable<MediaDetailEntity> =
        gateway.deleteMedia(mediaId).map {
            MediaDetailEntityMapper().fromMediaDetailsResponseModel(it)
        }
}
