/*
 * Upload reply with a required signed URL, an optional thumbnail URL, coins and metadata.
 */
package com.evdedex.agoraimages.data.network.model.response.media

data class MediaUploadResponseModel(
    val signedUrl: String,
    val thumbnailVideoSignedUrl: String?,
    val coins: Int?,
    val media: MediaUploadInfoResponseModel
)
