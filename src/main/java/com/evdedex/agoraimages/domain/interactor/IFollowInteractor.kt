/*
 * Declares following, unfollowing and follow-status queries, each paired with a success callback
 * registration. Follow and unfollow both report a SuccessOrNotEntity.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity

interface IFollowInteractor : IBaseInteractor {

    fun onSuccessFollowUser(onSuccess: (SuccessOrNotEntity) -> Unit)

    fun followUser(userId: String, followId: String)

    fun onSuccessUnfollowUser(onSuccess: (SuccessOrNotEntity) -> Unit)

    fun unfollowUser(userId: String, followId: String)

    fun onSuccessIsUserFollowingOtherUser(onSuccess: (UserFollowStatusEntity) -> Unit)

    /**
     * Takes a single user id; the status arrives as a UserFollowStatusEntity through
     * onSuccessIsUserFollowingOtherUser.
     */
    fun isUserFollowingOtherUser(userId: String)
}
