/*
 * Declares deleting and reporting a media item by its id, each returning an RxJava Observable of a
 * result entity.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.content.DeleteMediaResponseEntity
import io.reactivex.Observable

interface ICommonMediaRepository {

    fun deleteMedia(mediaId: String) : Observable<DeleteMediaResponseEntity>

    fun reportMedia(mediaId: String) : Observable<SuccessOrNotEntity>
}
