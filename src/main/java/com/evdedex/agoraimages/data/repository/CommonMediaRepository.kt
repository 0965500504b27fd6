/*
 * Sends a media report through the reactive gateway and converts the reply into a
 * SuccessOrNotEntity with CommonEntitiesMapper. Each report is one call, and no state is kept
 * between calls.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.response.common.CommonEntitiesMapper
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity

import io.reactivex.Observable

class CommonMediaRepository(val gateway: AgoraReactiveGateway) : ICommonMediaRepository {

    override fun reportMedia(mediaId: String, kind: String): Observable<SuccessOrNotEntity> {
        return this.gateway.reportMedia(mediaId, kind)
                .map { CommonEntitiesMapper.getEntityFromSuccessOrNotModel(it) }
    }
}
