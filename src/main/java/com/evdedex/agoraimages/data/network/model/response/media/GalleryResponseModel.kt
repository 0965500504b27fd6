/*
 * A gallery reply: a counter and a list that may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.media

data class GalleryResponseModel(
   val counter: Int,
   val data: List<MediaResponseModel>?
)
