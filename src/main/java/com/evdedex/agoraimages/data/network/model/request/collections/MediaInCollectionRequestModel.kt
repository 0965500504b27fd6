/*
 * Holds a single media id, like MediaCollectionRequest but a separate type.
 */
package com.evdedex.agoraimages.data.network.model.request.collections

data class MediaInCollectionRequestModel(
    val mediaId: String
)
