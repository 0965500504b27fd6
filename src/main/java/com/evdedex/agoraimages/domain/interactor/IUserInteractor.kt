/*
 * Declares liking a user from a media and toggling a follow, each with a success handler and an
 * ErrorEntity error handler.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.user.LikeUserEntity

interface IUserInteractor {
    fun likeUser(userId: String, mediaId: String)
    fun onSuccessLikeUser(onSuccess: (liked: LikeUserEntity) -> Unit)
    fun onErrorLikeUser(onError: (error: ErrorEntity) -> Unit)
    /**
     * The toggle takes both the original and the new follow state; success echoes the profile id
     * and the new value.
     */
    fun toggleFollow(profileId: String, originalValue: Boolean, newValue: Boolean)
    fun onSuccessToggleFollow(onSuccess: (profileId: String,  newValue: Boolean) -> Unit)
    fun onErrorToggleFollow(onError: (error: ErrorEntity) -> Unit)
}
