/*
 * Wraps a list of media responses together with a Long lastDate.
 */
package com.evdedex.agoraimages.data.network.model.response.media

import com.google.gson.annotations.SerializedName

data class PoweredMediasResponseModel(
    @SerializedName("lastDate")
    val lastDate: Long,
    @SerializedName("data")
    val medias: List<MediaResponseModel>?
)
