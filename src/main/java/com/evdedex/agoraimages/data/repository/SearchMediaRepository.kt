/*
 * Runs a keyword media search through the gateway and converts each returned item to a
 * MediaDetailEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable

class SearchMediaRepository(val gateway: AgoraReactiveRetrofitGateway) : ISearchMediaRepository {

    override fun searchMedias(requestData: SearchMediaRequestModel): Observable<List<MediaDetailEntity>> {
        // The gateway takes the page number as a string, so the Int page is converted here.
        return gateway.searchMedias(requestData.keyword, requestData.page.toString())
                .map { response -> response.map { it.toMediaDetailEntity() } }
    }

}
