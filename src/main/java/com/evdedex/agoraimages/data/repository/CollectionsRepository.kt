/*
 * Wraps the collection calls of the Retrofit reactive gateway and turns each network response into
 * a domain entity with map, so callers get Observables of CollectionEntity or MediaDetailEntity
 * rather than network models. Each method makes exactly one gateway call. The class keeps no state
 * of its own and adds no caching or threading. Errors from the gateway are not caught here, so
 * they reach subscribers unchanged.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.collections.CreateCollectionRequest
import com.evdedex.agoraimages.data.network.model.request.collections.MediaInCollectionRequestModel
import com.evdedex.agoraimages.data.network.model.request.collections.RenameCollectionRequestModel
import com.evdedex.agoraimages.data.network.model.response.collections.toCollectionEntity
import com.evdedex.agoraimages.data.network.model.response.collections.toCollectionsEntity
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.presentation.wall.toMediaList

import io.reactivex.Observable

class CollectionsRepository(val gateway: AgoraReactiveRetrofitGateway) :
    ICollectionsRepository {

    /**
     * A null updatedAt is passed on as it is. The whole response becomes a list of entities in a
     * single map step.
     */
    override fun getCollections(userId: String, updatedAt: Long?): Observable<List<CollectionEntity>> {
        return this.gateway.getUserCollections(userId, updatedAt)
            .map { it.toCollectionsEntity() }
    }

    override fun addMediaToCollections(
        collectionId: String,
        mediaId: MediaInCollectionRequestModel
    ): Observable<CollectionEntity> {
        // The gateway takes the request body first and the collection id second, which is the
        // reverse of this method's parameter order. Keep that order when editing this call or
        // deleteMediaFromCollection.
        return this.gateway.addMediaToCollection(mediaId, collectionId)
            .map { it.toCollectionEntity() }
    }

    override fun createCollection(createCollectionRequest: CreateCollectionRequest): Observable<CollectionEntity> {
        return this.gateway.createCollection(createCollectionRequest)
            .map { it.toCollectionEntity() }
    }

    /**
     * Media are mapped with toMediaList from the wall presentation package, so collection media
     * and wall media share one conversion.
     */
    override fun getCollectionMedias(collectionId: String, lastMediaId: String?): Observable<List<MediaDetailEntity>> {
        return this.gateway.getCollectionMedias(collectionId, lastMediaId)
            .map { it.toMediaList() }
    }

    override fun renameCollection(collectionId: String, collectionName: String): Observable<CollectionEntity> {
        // Only the new name goes into the request body. The collection id is sent as a separate
        // argument.
        return this.gateway.renameCollection(
            RenameCollectionRequestModel(collectionName),
            collectionId
        )
            .map { it.toCollectionEntity() }
    }

    override fun deleteMediaFromCollection(
        collectionId: String,
        mediaId: MediaInCollectionRequestModel
    ): Observable<CollectionEntity> {
        return this.gateway.deleteMediaFromCollection(mediaId, collectionId)
            .map { it.toCollectionEntity() }
    }

    override fun deleteCollection(collectionId: String): Observable<Boolean> {
        // The response body is dropped and every emission becomes true. A failed delete arrives as
        // an error, never as false, so callers must handle onError.
        return this.gateway.deleteCollection(collectionId)
            .map { true }
    }
}
