/*
 * Wraps one media id; CreateCollectionRequest lists these in its medias field.
 */
package com.evdedex.agoraimages.data.network.model.request.collections

data class MediaCollectionRequest(
    val mediaId: String
)
