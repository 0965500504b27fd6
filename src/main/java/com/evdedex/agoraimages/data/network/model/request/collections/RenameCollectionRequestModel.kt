/*
 * Carries just a collection name, the only field of this model.
 */
package com.evdedex.agoraimages.data.network.model.request.collections

data class RenameCollectionRequestModel(
    val collectionName: String
)
