/*
 * Declares creating, renaming and deleting a user's collections, adding and removing media in
 * them, and paging through their media. Mutations that change a collection emit the updated
 * CollectionEntity; deleting a whole collection emits only a Boolean.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.collections.CreateCollectionRequest
import com.evdedex.agoraimages.data.network.model.request.collections.MediaInCollectionRequestModel
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

import io.reactivex.Observable

interface ICollectionsRepository {
    /**
     * updatedAt is nullable, so callers may omit the timestamp entirely.
     */
    fun getCollections(
        userId: String,
        updatedAt: Long?
    ): Observable<List<CollectionEntity>>

    fun deleteCollection(collectionId: String): Observable<Boolean>

    fun renameCollection(
        collectionId: String,
        collectionName: String
    ): Observable<CollectionEntity>

    /**
     * The parameter named mediaId is a request model, not a plain id string.
     */
    fun deleteMediaFromCollection(
        collectionId: String,
        mediaId: MediaInCollectionRequestModel
    ): Observable<CollectionEntity>

    fun createCollection(createCollectionRequest: CreateCollectionRequest): Observable<CollectionEntity>
    /**
     * Despite the plural name, this takes a single collection id.
     */
    fun addMediaToCollections(
        collectionId: String,
        mediaId: MediaInCollectionRequestModel
    ): Observable<CollectionEntity>

    /**
     * lastMediaId is null for the first page.
     */
    fun getCollectionMedias(
        collectionId: String,
        lastMediaId: String?
    ): Observable<List<MediaDetailEntity>>

}
