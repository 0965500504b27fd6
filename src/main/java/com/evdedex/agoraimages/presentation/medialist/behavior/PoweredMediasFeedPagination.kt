/*
 * Pages the powered medias feed by keeping the lastUpdatedCard of each response as a date cursor
 * and sending it with the next request. A page 0 request clears the cursor first. Each response's
 * wall items are turned into media detail entities, with only image and video cards kept. Because
 * the cursor lives in this object, pages must be requested in order on the same instance.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.wall.WallItemImageEntity
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.presentation.wall.toMediaDetailEntity
import com.evdedex.agoraimages.presentation.wall.toMediaVideoDetailEntity
import io.reactivex.Observable

class PoweredMediasFeedPagination(
    private val powerMediasRepository: IPowerMediaRepository
) :
    MediaListPaginationBehavior {

    private var lastDate: Long? = null

    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        if (requestData.page == 0) {
            lastDate = null
        }
        return powerMediasRepository.getPoweredMedias(requestData.apply {
            // Copies the stored cursor into the request only when one exists, so the first page is
            // sent without a cursor set here.
            lastDate?.toLong()?.let {
                lastMediaDate = lastDate
            }
        }).doOnNext {
            // The cursor is saved before mapping, so it moves forward even when no items survive
            // the filter.
            lastDate = it.lastUpdatedCard
        }.map {
            // Item type 1 is an image card, 10 a video card; other cards are skipped
            GalleryMediaDetailListEntity(0, it.items.mapNotNull { item ->
                when (item.getItemType()) {
                    1 -> {
                        (item as WallItemImageEntity).toMediaDetailEntity()
                    }
                    10 -> {
                        (item as WallItemVideoEntity).toMediaVideoDetailEntity()
                    }
                    else -> {
                        // mapNotNull drops these nulls, so a page can hold fewer entries than
                        // cards, or none at all.
                        null
                    }
                }
            })
        }
    }



}
