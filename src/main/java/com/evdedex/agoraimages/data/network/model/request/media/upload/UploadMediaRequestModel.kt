package com.evdedex.agoraimages.data.network.model.request.media.upload

import com.evdedex.agoraimages.data.network.model.request.media.MetaData
import com.evdedex.agoraimages.data.network.model.response.places.LocationDataModel
import com.evdedex.agoraimages.entitites.media.MediaDescription

/**
 * data class for request model for media upload
 * @param type - type of upload
 * @param authorId - id of author entity
 * @param contestId - id of contest entity
 * @param platform - defaults to ANDROID
 * @param location - location
 * @param locationDescription - location of image
 * @param userTags - user tags of image
 * @param mediaDescription - model to describe media
 * @param metaData - meta data model
 */
data class UploadMediaRequestModel(
    val type: String?,
    val authorId: String?,
    val userTags: String?,
    val mediaDescription: MediaDescription,
    val locationDescription: String?,
    val location: LocationDataModel?,
    val metaData: MetaData?,
    val contestId: String?,
    val platform: String = "ANDROID"
)
