/*
 * Bundles an upload request with media and cover files; all default to null, and the files stay
 * reassignable.
 */
package com.evdedex.agoraimages.entitites.media.upload

import com.evdedex.agoraimages.data.network.model.request.media.upload.UploadMediaRequestModel
import java.io.File

data class MediaUploadData(
    val data: UploadMediaRequestModel? = null,
    var fileToUpload: File? = null,
    var coverToUpload: File? = null
)
