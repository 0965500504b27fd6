/*
 * Converts a video response model into a VideosEntity, passing thumbnail, low, medium and high
 * positionally.
 */
package com.evdedex.agoraimages.entitites.media

import com.evdedex.agoraimages.data.network.model.response.media.MediaVideosResponseModel

fun MediaVideosResponseModel.toMediaVideosEntity(): VideosEntity {
	return VideosEntity(thumbnail, low, medium, high)
}
