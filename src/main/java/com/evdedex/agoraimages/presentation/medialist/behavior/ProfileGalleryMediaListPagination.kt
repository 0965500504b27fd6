/*
 * Passes each request unchanged to the user media repository to load a profile gallery page.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class ProfileGalleryMediaListPagination(val userMediaRepository: UserMediaRepository) :
    MediaListPaginationBehavior {
    /**
     * Keeps no cursor, so which page comes back depends only on the fields of the request.
     */
    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> =
        userMediaRepository.getUserMedias(requestData)
}
