/*
 * Wraps the gateway's per-media user-status stream and turns each response into a
 * UserStatusEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.domain.repository.IUserStatusRepository
import com.evdedex.agoraimages.entitites.media.UserStatusEntity
import com.evdedex.agoraimages.entitites.media.UserStatusMapper

import io.reactivex.Observable

/**
 * Unlike the other repositories, this one takes no mapper parameter. Conversion goes through
 * UserStatusMapper, referenced directly by name.
 */
class UserStatusRepository(val gateway: AgoraReactiveGateway) : IUserStatusRepository {

    override fun getUserStatus(mediaId: String): Observable<UserStatusEntity> =
            gateway.getUserStatus(mediaId).map { UserStatusMapper.getUserStatus(it) }

}
