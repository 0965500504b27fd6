/*
 * Adapts the top-medias repository to the media list pagination behavior, wrapping each emitted
 * repository result into a GalleryMediaDetailListEntity.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.ITopMediasRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class TopMediasListPagination(private val topMediasRepository: ITopMediasRepository) : MediaListPaginationBehavior {

    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        return topMediasRepository.topMedias(requestData).map {
            // The repository result becomes the second argument unchanged, while the first
            // argument is always 0 whatever the request holds.
            GalleryMediaDetailListEntity(0, it)
        }
    }
}
