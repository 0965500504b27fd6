/*
 * Fetches discoverable media through the gateway and turns each item of the response's data list
 * into a MediaDetailEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntity
import io.reactivex.Observable

class DiscoverRepository(val gateway: AgoraReactiveGateway) : IDiscoverRepository {

    override fun discoverMedias(requestData: SearchMediaRequestModel): Observable<List<MediaDetailEntity>> {
        // Only lastMediaDate and contestIds of the request model are forwarded to the gateway.
        return gateway.discoverMedias(requestData.lastMediaDate, requestData.contestIds).map {
            // A response with null data emits an empty list instead of failing.
            it.data?.map { media -> media.toMediaDetailEntity() } ?: listOf()
        }
    }
}
