/*
 * One collection record from the server; only coverImage may be null, and it defaults to null when
 * omitted.
 */
package com.evdedex.agoraimages.data.network.model.response.collections

data class CollectionResponseModelItem(
    val collectionId: String,
    val collectionName: String,
    val coverImage: String? = null,
    val userId: String,
    val updatedAt: Long
)
