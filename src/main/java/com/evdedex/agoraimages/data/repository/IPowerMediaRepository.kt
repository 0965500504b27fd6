/*
 * Declares powering a media item, listing powered media and the users who powered a given media
 * item.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.PoweredMediaDetailListEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity

import io.reactivex.Observable
import io.reactivex.Single

interface IPowerMediaRepository {
    fun getPoweredMedias(requestData: SearchMediaRequestModel): Observable<WallItemListEntity>
    /**
     * Powering is a Single, so it emits exactly one result or an error.
     */
    fun powerMedia(mediaId: String): Single<MediaDetailEntity>
    fun getUsersPoweredMedia(mediaId: String): Observable<List<UserProfileEntity>>
    /**
     * Uses the same request model as getPoweredMedias but emits a different list type.
     */
    fun getPoweredMediasByUser(requestData: SearchMediaRequestModel): Observable<PoweredMediaDetailListEntity>
}
