/*
 * Fetches the gateway's top media list for a search request and turns it into a list of
 * MediaDetailEntity items.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntity
import io.reactivex.Observable

class TopMediasRepository constructor(val gateway: AgoraReactiveGateway)
    : ITopMediasRepository {

    override fun topMedias(requestData: SearchMediaRequestModel): Observable<List<MediaDetailEntity>> {
        // Only keyword, lastMediaDate and mediaType are read from the request. The outer map works
        // on the stream and the inner one converts each list element, so an empty response emits
        // an empty list.
        return gateway.topMedias(requestData.keyword, requestData.lastMediaDate, requestData.mediaType).map { listMediasResponseModel ->
            listMediasResponseModel.map { it.toMediaDetailEntity() }
        }
    }
}
