/*
 * Sends a like request for a user through the reactive gateway and maps the single network
 * response to a LikeUserEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.users.LikeUserRequestModel
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import io.reactivex.Single

class UserRepository(
    val gateway: AgoraReactiveGateway

    ): IUserRepository {

    override fun likeUser(likeUserRequestModel: LikeUserRequestModel): Single<LikeUserEntity> {
        return gateway.likeUser(likeUserRequestModel)
            .map {
                // Mapping runs only when the gateway emits; an error from the call reaches the
                // subscriber unchanged.
                UserEntitiesMapper.getLikeUserEntity(it)
            }
    }
}
