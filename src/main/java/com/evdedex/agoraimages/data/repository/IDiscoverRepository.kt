/*
 * Declares media discovery driven by a SearchMediaRequestModel that emits a media list.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

import io.reactivex.Observable

interface IDiscoverRepository {
    fun discoverMedias(requestData: SearchMediaRequestModel): Observable<List<MediaDetailEntity>>
}
