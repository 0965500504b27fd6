/*
 * Carries one integer count of videos still being processed.
 */
package com.evdedex.agoraimages.data.network.model.response.media

data class ProcessingVideosResponseModel(
    val numberOfProcessingVideos: Int
)
