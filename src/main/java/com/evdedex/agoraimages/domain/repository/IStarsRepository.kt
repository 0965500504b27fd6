/*
 * Declares checking, adding and removing a star on a media item by id, each as an RxJava
 * Observable.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.media.IsMediaStarredEntity
import io.reactivex.Observable

interface IStarsRepository {

    fun isMediaStarred(mediaId: String) : Observable<IsMediaStarredEntity>

    /**
     * Add and remove share one result type.
     */
    fun addStarToMedia(mediaId: String) : Observable<SuccessOrNotEntity>

    fun removeStarFromMedia(mediaId: String) : Observable<SuccessOrNotEntity>

}
