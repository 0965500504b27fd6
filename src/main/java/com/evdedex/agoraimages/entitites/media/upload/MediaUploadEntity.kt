/*
 * Carries a signed URL, a nullable cover signed URL, nullable coins and media details.
 */
package com.evdedex.agoraimages.entitites.media.upload

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

data class MediaUploadEntity(
    val signedUrl: String,
    val coverSignedUrl: String?,
    val coins: Int?,
    val media: MediaDetailEntity
)
