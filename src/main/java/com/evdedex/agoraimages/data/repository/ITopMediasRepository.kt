/*
 * Declares a top media query that emits a list of media.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

import io.reactivex.Observable

interface ITopMediasRepository {
    fun topMedias(requestData: SearchMediaRequestModel): Observable<List<MediaDetailEntity>>
}
