/*
 * Declares following, unfollowing and follow status, plus paged follower and following lists.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

import io.reactivex.Observable

interface IRelationshipRepository {
    fun followUser(userId: String, followId: String): Observable<SuccessOrNotEntity>
    fun unfollowUser(userId: String, followId: String): Observable<SuccessOrNotEntity>
    fun isUserFollowingOtherUser(userId: String): Observable<UserFollowStatusEntity>
    /**
     * Paging here uses Int from and size values with no defaults.
     */
    fun getFollowers(userId: String, from: Int, size: Int): Observable<List<UserProfileEntity>>
    fun getFollowings(userId: String, from: Int, size: Int): Observable<List<UserProfileEntity>>
}
