/*
 * Converts a collection response item into a CollectionEntity, renaming collectionId and
 * collectionName to id and name; the other fields pass straight through.
 */
@file:JvmName("CollectionResponseModelItemKt")

package com.evdedex.agoraimages.data.network.model.response.collections

import com.evdedex.agoraimages.entitites.collections.CollectionEntity

fun CollectionResponseModelItem.toCollectionEntity() =
    CollectionEntity(
        id = collectionId,
        name = collectionName,
        coverImage = coverImage,
        userId = userId,
        updatedAt = updatedAt
    )
