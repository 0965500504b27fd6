/*
 * Holds four nullable strings for a video: a thumbnail plus low, medium and high variants.
 */
package com.evdedex.agoraimages.data.network.model.response.media

data class MediaVideosResponseModel(
    val thumbnail: String?,
    val low: String?,
    val medium: String?,
    val high: String?
)
