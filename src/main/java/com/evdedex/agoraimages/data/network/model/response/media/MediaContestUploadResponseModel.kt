/*
 * The reply to a contest upload: the media details and a coin count.
 */
package com.evdedex.agoraimages.data.network.model.response.media

data class MediaContestUploadResponseModel(
   val media: MediaImageDetailsResponseModel,
   val coins: Int
)
