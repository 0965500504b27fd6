/*
 * Defines the single user-like call, which takes a like request model and emits one
 * LikeUserEntity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.users.LikeUserRequestModel
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import io.reactivex.Single

interface IUserRepository {
    fun likeUser(likeUserRequestModel: LikeUserRequestModel): Single<LikeUserEntity>
}
