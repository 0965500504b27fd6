package com.evdedex.agoraimages.data.network.model.request.media.upload

import com.evdedex.agoraimages.data.network.model.response.places.LocationDataModel
import com.evdedex.agoraimages.entitites.media.MediaDescription

/**
 * data class for request model for media edition
 * @param locationDescription - location of image
 * @param userTags - user tags of image
 * @param mediaDescription - model to describe media
 * @param location - location
 */
data class EditMediaRequestModel(
    val userTags: String?,
    val mediaDescription: MediaDescription,
    val locationDescription: String?,
    val location: LocationDataModel?
)
