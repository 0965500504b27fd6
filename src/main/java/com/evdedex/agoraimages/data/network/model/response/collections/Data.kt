/*
 * Has the same collection fields as the response item, but all are non-null and there is no
 * updatedAt.
 */
package com.evdedex.agoraimages.data.network.model.response.collections

data class Data(
    val collectionId: String,
    val collectionName: String,
    val coverImage: String,
    val userId: String
)
