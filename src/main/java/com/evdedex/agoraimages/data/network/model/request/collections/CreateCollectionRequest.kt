/*
 * Carries a new collection's name and an optional list of media.
 */
package com.evdedex.agoraimages.data.network.model.request.collections

data class CreateCollectionRequest(
    val collectionName: String,
    val medias: List<MediaCollectionRequest>? = null
)
