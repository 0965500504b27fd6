/*
 * Pages a user's powered medias by date cursor, keeping the cursor between calls and writing it
 * into each outgoing request.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import io.reactivex.Observable

class PoweredGalleryMediaListPagination(
    private val powerMediasRepository: IPowerMediaRepository,
    private val lastMediaDate: Long? = null
) :
    MediaListPaginationBehavior {

    /**
     * Starts from the constructor date, but a page 0 request clears it before use.
     */
    private var lastDate = lastMediaDate


    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        // Page 0 begins the list again, so the cursor left by the previous pass is discarded.
        if (requestData.page == 0) {
            lastDate = null
        }
        return powerMediasRepository.getPoweredMediasByUser(requestData.apply {
            lastDate?.let {
                // Mutates the caller's request; with a null cursor the request keeps whatever
                // lastMediaDate it already had.
                lastMediaDate = it
            }
        }).doOnNext {
            // Example: a response with lastDate 1700 makes the next request carry lastMediaDate
            // 1700.
            lastDate = it.lastDate
        }.map {
            it as GalleryMediaDetailListEntity
        }

    }


}
