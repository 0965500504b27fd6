/*
 * Declares a follow-state query and follow or unfollow actions toward another user by id, all as
 * RxJava Observables.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.user.UserRelationshipResponseEntity
import io.reactivex.Observable

interface IFollowRepository {

    fun isUserFollowingOtherUser(userId: String) : Observable<UserFollowStatusEntity>
    /**
     * Follow and unfollow share one result type.
     */
    fun followUser(userId: String) : Observable<UserRelationshipResponseEntity>
    fun unfollowUser(userId: String) : Observable<UserRelationshipResponseEntity>

}
