/*
 * Loads discover medias by passing the whole request to the discover repository, so paging fields
 * are read there. Each list is wrapped in a gallery entity with a zero counter.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.IDiscoverRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class DiscoverMediaListPagination(
    private val discoverRepository: IDiscoverRepository
): MediaListPaginationBehavior {
    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        return discoverRepository.discoverMedias(requestData).map {
            // counter is always 0, so it does not count the page.
            GalleryMediaDetailListEntity(counter = 0, medias = it)
        }
    }
}
