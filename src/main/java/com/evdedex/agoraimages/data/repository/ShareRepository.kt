/*
 * Forwards share requests for a media item or a profile to the gateway and converts each emitted
 * response into a SharedResultEntity, keeping no state of its own.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.share.SharedResultEntity
import com.evdedex.agoraimages.entitites.share.toSharedResultEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Observable

class ShareRepository constructor(val gateway: AgoraReactiveRetrofitGateway)
    : IShareRepository {

    override fun shareMedia(sharedUserId: String, mediaId: String): Observable<SharedResultEntity> {
        // Both ids pass through unchanged, and gateway errors reach the subscriber without being
        // mapped.
        return gateway.sharedMedia(sharedUserId, mediaId).map { it.toSharedResultEntity() }
    }

    override fun shareProfile(sharedUserId: String, profileId: String): Observable<SharedResultEntity> {
        return gateway.sharedProfile(sharedUserId, profileId).map { it.toSharedResultEntity() }
    }
}
