/*
 * Follows or unfollows a user, or reads the current relationship with a user, through the reactive
 * gateway. Each method returns the gateway's Observable with one map step added that turns the
 * network response into a domain entity through the shared user mapper. No scheduler, retry or
 * error handling is added here, so subscribers get the gateway's errors directly.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.domain.repository.IFollowRepository
import com.evdedex.agoraimages.entitites.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity

import io.reactivex.Observable

class FollowRepository(val gateway: AgoraReactiveGateway) : IFollowRepository {

    override fun followUser(userId: String): Observable<UserRelationshipResponseEntity> =
        gateway.followUser(userId)
            .map { UserEntitiesMapper.getEntityFromUserRelationshipPostResponse(it) }

    override fun unfollowUser(userId: String): Observable<UserRelationshipResponseEntity> =
        gateway.unfollowUser(userId)
            .map { UserEntitiesMapper.getEntityFromUserRelationshipPostResponse(it) }


    /**
     * The relationship read uses a different mapper method than follow and unfollow, and it yields
     * a follow-status entity rather than a relationship response entity.
     */
    override fun isUserFollowingOtherUser(userId: String): Observable<UserFollowStatusEntity> =
        gateway.getRelationshipWithUser(userId)
            .map { UserEntitiesMapper.getEntityFromUserRelationshipResponse(it) }
}
