/*
 * Loads one page of a collection's medias from the repository. The request keyword serves as the
 * collection id and lastMediaId as the cursor. Each list is wrapped with its size as the counter.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class CollectionsMediaListPagination(
    private val collectionsRepository: CollectionsRepository
): MediaListPaginationBehavior {

    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        // An empty or null lastMediaId is passed as null, so the first page is requested without a
        // cursor.
        val lastMediaId = if (requestData.lastMediaId.isNullOrEmpty()) null else requestData.lastMediaId
        // keyword must be non-null, because the !! throws a NullPointerException otherwise.
        return collectionsRepository.getCollectionMedias(requestData.keyword!!, lastMediaId)
            .map { GalleryMediaDetailListEntity(counter = it.size,medias = it) }
    }
}
