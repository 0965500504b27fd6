/*
 * Converts a network images response into an ImagesEntity, field by field.
 */
package com.evdedex.agoraimages.entitites.media

import com.evdedex.agoraimages.data.network.model.response.media.MediaImagesResponseModel

fun MediaImagesResponseModel.toMediaImagesEntity() = ImagesEntity().apply {
    highResolution = high
    standardResolution = standard
    // The qualified receiver is needed because a bare thumbnail inside apply would refer to the
    // entity's own property.
    thumbnail = this@toMediaImagesEntity.thumbnail
}
