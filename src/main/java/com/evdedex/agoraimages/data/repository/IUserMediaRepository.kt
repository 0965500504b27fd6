/*
 * Defines how a user's gallery media is fetched: a search request model goes in and a stream of
 * gallery detail lists comes back.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

interface IUserMediaRepository {
    fun getUserMedias(requestData: SearchMediaRequestModel) : Observable<GalleryMediaDetailListEntity>
}
