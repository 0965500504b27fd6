/*
 * Declares what the upload screen exposes. uploadMedia and editMedia each register a function that
 * the screen calls, with the upload data or with a string-and-request pair. The other methods
 * receive upload progress, results paired with the uploaded file, a successful edit, or integer
 * error codes.
 */
package com.evdedex.agoraimages.presentation.upload

import com.evdedex.agoraimages.data.network.model.request.media.upload.EditMediaRequestModel
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaContestUploadEntity
import com.evdedex.agoraimages.entitites.media.upload.MediaUploadData
import com.evdedex.agoraimages.presentation.IBaseErrorView
import java.io.File

interface IUploadFragment : IBaseErrorView {
    fun onProgressUpload(progress: Int)
    fun onErrorUpload(code: Int)
    fun onSuccessUploadImageInContest(data: Pair<MediaContestUploadEntity, File>)
    fun onSuccessUploadMedia(data: Pair<MediaDetailEntity, File>)
    fun uploadMedia(func: (MediaUploadData) -> Unit)
    fun editMedia(func: (Pair<String, EditMediaRequestModel>) -> Unit)
    fun onSuccessEditMedia(media: MediaDetailEntity)
    fun onErrorEditMedia(code: Int)

}
