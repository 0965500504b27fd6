/*
 * Turns gateway calls for profile-image upload, media metadata upload and editing, and raw media
 * upload to a signed URL into domain entities, keeping the gateway's reactive type for each call.
 * Each method forwards its arguments to the gateway and maps the network response through a mapper
 * or an entity extension function. The signed-URL upload is passed through untouched as a
 * Completable.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaImageDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaVideoDetailsResponseModel
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntity
import com.evdedex.agoraimages.entitites.media.toMediaUploadEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadRepository(
    val gateway: AgoraReactiveRetrofitGateway
) : IUploadRepository {

    override fun uploadProfileImage(file: MultipartBody.Part, model: RequestBody): Observable<UserProfileEntity> {
        return gateway.postUploadProfileImage(file, model)
            .map {
                UserEntitiesMapper.getEntityFromUserProfileResponse(it)
            }
    }

    override fun uploadMediaInfo(model: UploadMediaRequestModel): Single<MediaUploadEntity> =
        gateway.uploadMediaInfo(model)
            .map {
                it.toMediaUploadEntity()
            }

    /**
     * The gateway takes its arguments in the opposite order, URL first and body second, so
     * swapping them here would send the body to the wrong parameter.
     */
    override fun uploadMediaToS3(requestBody: RequestBody, signedUrl: String): Completable {
        return gateway.uploadMediaToS3(signedUrl, requestBody)
    }

    override fun editMediaInfo(mediaId: String, model: EditMediaRequestModel): Single<MediaDetailEntity> {
        return gateway.editMediaInfo(mediaId, model)
            .map {
                // Any response that is not an image details model is cast to the video details
                // model, so a third response type would fail the cast with a ClassCastException
                // inside map, which the Single emits as an error.
                when (it) {
                    is MediaImageDetailsResponseModel -> it.toMediaDetailEntity()
                    else -> (it as MediaVideoDetailsResponseModel).toMediaDetailEntity()
                }
            }
    }
}
