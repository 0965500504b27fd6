/*
 * Loads medias for the contest phase whose id is carried in the request keyword. It pages by the
 * last media date, with a fixed page size of 50.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class ContestPhaseMediaPagination(
    val repository: ContestsRepository
): MediaListPaginationBehavior {
    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        // A null keyword makes the !! throw a NullPointerException before any request is made.
        return repository.getAllContestPhaseMedias(requestData.keyword!!, requestData.lastMediaDate, 50).map {
            // counter is always 0 here.
            GalleryMediaDetailListEntity(counter = 0, medias = it)
        }
    }
}
