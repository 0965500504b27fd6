/*
 * Declares listing, creating, renaming and deleting collections, and adding or removing media,
 * each with its own success callback registration.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.collections.CollectionEntity

interface ICollectionsInteractor : IBaseInteractor {

    /**
     * updatedAt is nullable, so a caller can request collections without a timestamp.
     */
    fun getCollections(userId: String, updatedAt: Long?)

    fun deleteCollection(collection: CollectionEntity)

    fun onSuccessGetCollections(onSuccess: (List<CollectionEntity>) -> Unit)

    fun onSuccessDeleteCollection(onSuccess: (Boolean) -> Unit)

    fun addMediaToCollection(mediaId: String, collectionId: String)

    fun onSuccessAddMediaToCollections(onSuccess: (CollectionEntity) -> Unit)

    fun deleteMediaFromCollection(collectionId: String, mediaId: String)

    fun onSuccessDeleteMedia(onSuccess: (CollectionEntity) -> Unit)

    /**
     * medias defaults to null. An interface default carries over to implementations, which may not
     * redeclare it, so omitting the argument passes no media list.
     */
    fun createCollection(collectionName: String, medias: List<String>? = null)

    fun onSuccessCreateCollection(onSuccess: (CollectionEntity) -> Unit)

    fun renameCollection(collection: CollectionEntity)

    fun onSuccessRenameCollection(onSuccess: (CollectionEntity) -> Unit)
}
