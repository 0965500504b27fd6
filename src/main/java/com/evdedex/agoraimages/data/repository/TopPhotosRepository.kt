/*
 * Offers two views of the same gateway top-photos call. Both methods pass limit, sort and level
 * through unchanged. They differ only in which mapper function shapes each emitted response.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.domain.repository.ITopPhotosRepository
import com.evdedex.agoraimages.entitites.wall.TopPhotosListEntity
import com.evdedex.agoraimages.entitites.wall.TopPhotosMapper

import io.reactivex.Observable

class TopPhotosRepository(val gateway: AgoraReactiveGateway, val mapper: TopPhotosMapper) : ITopPhotosRepository {

    override fun getTopPhotosItems(limit: Int, sort: String, level: String): Observable<TopPhotosListEntity> {
        return gateway.getTopPhotos(limit, sort, level).map {
            mapper.getTopPhotosEntityOutOfWallResponse(it)
        }
    }

    /**
     * Sends the same request as getTopPhotosItems, with only the mapping step changed. Any change
     * to the request parameters must therefore be made in both methods.
     */
    override fun getShortTopPhotosItems(limit: Int, sort: String, level: String): Observable<TopPhotosListEntity> {
        return gateway.getTopPhotos(limit, sort, level).map {
            mapper.getShortTopPhotosEntityOutOfWallResponse(it)
        }
    }

}
