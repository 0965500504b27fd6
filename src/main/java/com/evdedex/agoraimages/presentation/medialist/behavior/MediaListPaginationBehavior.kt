/*
 * Contract shared by the media list pagination classes: each one turns a search request into an
 * Observable of one page of medias.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

interface MediaListPaginationBehavior  {
    fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity>
}
