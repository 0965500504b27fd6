/*
 * Turns the gateway's "power" media calls into app entities by delegating each call and mapping
 * its response with extension functions or UserEntitiesMapper. powerMedia returns a Single because
 * it yields one result, while the listing calls return Observables. Request models and media ids
 * are forwarded unchanged, so paging and filtering depend only on what the caller puts in
 * SearchMediaRequestModel.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.PoweredMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toPoweredGalleryMediaDetailEntityList
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.presentation.wall.toWallItemListEntity
import io.reactivex.Observable
import io.reactivex.Single

class PowerMediasRepository(
    val gateway: AgoraReactiveGateway
) : IPowerMediaRepository {

    override fun powerMedia(mediaId: String): Single<MediaDetailEntity> {
        // The Single either emits the mapped media detail once or fails with the gateway's error.
        return gateway.powerMedia(mediaId).map {
            it.toMediaDetailEntity()
        }
    }

    override fun getPoweredMediasByUser(requestData: SearchMediaRequestModel): Observable<PoweredMediaDetailListEntity> {
        // This result is mapped to a powered-gallery list, whereas getPoweredMedias below converts
        // its response into wall items.
        return gateway.poweredMediasByUser(requestData).map {
            it.toPoweredGalleryMediaDetailEntityList()
        }
    }

    override fun getPoweredMedias(requestData: SearchMediaRequestModel): Observable<WallItemListEntity> {
        // The conversion to WallItemListEntity uses an extension function from the presentation
        // layer rather than an entity mapper.
        return gateway.getPoweredMedias(requestData).map { wallResponseModel ->
            wallResponseModel.toWallItemListEntity()
        }
    }

    override fun getUsersPoweredMedia(mediaId: String): Observable<List<UserProfileEntity>> {
        // The outer map is the Rx operator applied to each emitted response, and the inner map is
        // Kotlin's list map. It converts every profile in order, so an empty response produces an
        // empty list.
        return gateway.getUsersPoweredMedia(mediaId).map { listUserProfileResponseModel ->
            listUserProfileResponseModel.map { userProfileResponseModel ->
                UserEntitiesMapper.getEntityFromUserProfileResponse(userProfileResponseModel)
            }
        }
    }
}
