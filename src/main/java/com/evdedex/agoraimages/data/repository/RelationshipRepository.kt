/*
 * Wraps the reactive gateway's follow, unfollow, relationship-status and paged follower/following
 * calls, mapping each network response to a domain entity. Follow and unfollow also change the
 * followingCount cached on the Session's profile entity, so that shared counter follows the user's
 * own actions without a refetch. Follow raises it as soon as it is called, while unfollow lowers
 * it only when a response arrives.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.utils.extensions.toSuccesOrNotEntity

import io.reactivex.Observable

import kotlin.math.max

class RelationshipRepository(val gateway: AgoraReactiveRetrofitGateway) : IRelationshipRepository {

    override fun followUser(userId: String, followId: String): Observable<SuccessOrNotEntity> {
        // This check runs before the increment below, so the first-follow event goes out only
        // while the cached count is still zero.
        if (Session.getInstance().getProfileEntity().followingCount == 0) {
            AgoraApplication.mContext?.let { BrazeManager.sendFollowFirstUserEvent(it) }
        }
        // The count goes up when followUser is called, before the returned Observable is
        // subscribed.
        Session.getInstance().getProfileEntity().followingCount++
        return gateway.followUser(userId, followId).map { response ->
            response.toSuccesOrNotEntity()
        }
    }

    override fun unfollowUser(userId: String, followId: String): Observable<SuccessOrNotEntity> {
        return gateway
                .unfollowUser(userId, followId)
                .map { response ->
                    Session.getInstance().getProfileEntity().followingCount =
                            max(Session.getInstance().getProfileEntity().followingCount - 1, 0)
                    response.toSuccesOrNotEntity()
                }
    }

    override fun isUserFollowingOtherUser(userId: String): Observable<UserFollowStatusEntity> {
        return gateway.getRelationshipWithUser(userId).map { response ->
            UserEntitiesMapper.getEntityFromUserRelationshipResponse(response)
        }
    }

    /**
     * from and size pass straight to the gateway as the page window.
     */
    override fun getFollowings(userId: String, from: Int, size: Int): Observable<List<UserProfileEntity>> {
        return gateway.getFollowings(userId, from, size).map { response ->
            UserEntitiesMapper.getUserList(response)
        }
    }

    override fun getFollowers(userId: String, from: Int, size: Int): Observable<List<UserProfileEntity>> {
        return gateway.getFollowers(userId, from, size).map { response ->
            UserEntitiesMapper.getUserList(response)
        }
    }
}
