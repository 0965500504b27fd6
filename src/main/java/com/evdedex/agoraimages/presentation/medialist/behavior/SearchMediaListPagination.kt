/*
 * Loads a page of search results through the search repository and wraps the returned list in a
 * GalleryMediaDetailListEntity.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.SearchMediaRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class SearchMediaListPagination(val searchMediaRepository: SearchMediaRepository) :
    MediaListPaginationBehavior {
    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> =
        searchMediaRepository.searchMedias(requestData)
            .map { GalleryMediaDetailListEntity(0, it) }
}
