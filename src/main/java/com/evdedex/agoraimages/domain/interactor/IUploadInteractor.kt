/*
 * Declares uploading media, editing media details and uploading a profile image, with progress,
 * success and error handlers registered separately.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaContestUploadEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadData
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import java.io.File

interface IUploadInteractor : IBaseInteractor {
    fun uploadMedia(uploadData: MediaUploadData)
    /**
     * Upload success pairs the resulting media with a File, so the caller gets both together.
     */
    fun onSuccessUploadMedia(onSuccess: (pair: Pair<MediaDetailEntity, File>) -> Unit)
    fun onProgressUpload(onSuccess: (progress: Int) -> Unit)
    /**
     * Upload and edit failures carry an Int error code rather than an exception.
     */
    fun onErrorUpload(onError: (errorCode: Int) -> Unit)
    fun editMedia(mediaId: String, data: EditMediaRequestModel)
    fun onSuccessEditMedia(onSuccess: (media: MediaDetailEntity) -> Unit)
    fun onErrorEdit(onError: (errorCode: Int) -> Unit)
    fun onSuccessUploadProfileImage(onSuccess: (profile: UserProfileEntity) -> Unit)
    /**
     * Contest upload results come through this separate handler, pairing a
     * MediaContestUploadEntity with a File.
     */
    fun onSuccessUploadImageInContest(onSuccess: (data: Pair<MediaContestUploadEntity, File>) -> Unit)
    fun uploadProfileImage(file: File, userId: String)
}
