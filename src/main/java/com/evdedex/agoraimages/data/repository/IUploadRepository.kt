/*
 * Declares the upload contract: posting media metadata, pushing file bytes to a signed storage
 * URL, editing a media item's info and sending a multipart profile image. Each call returns an
 * RxJava type, so no work starts until a caller subscribes.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface IUploadRepository {
    fun uploadMediaInfo(model: UploadMediaRequestModel): Single<MediaUploadEntity>
    /**
     * Takes the raw file body and a signed URL, and emits no data, only completion or an error.
     */
    fun uploadMediaToS3(file: RequestBody, signedUrl: String): Completable
    fun editMediaInfo(mediaId: String, model: EditMediaRequestModel): Single<MediaDetailEntity>
    fun uploadProfileImage(file: MultipartBody.Part, model: RequestBody): Observable<UserProfileEntity>
}
