/*
 * Declares reading and updating user profiles, checking whether a username is available, listing
 * processing videos and sending a verification email, with results reported through handlers.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

interface IUserProfileInteractor : IBaseInteractor {
    fun onSuccesGetUserProfile(onSuccess: (userProfile: UserProfileEntity) -> Unit)
    fun onErrorGetUserProfile(onError: () -> Unit)
    /**
     * The no-argument overload and the userId overload share the same success and error handlers.
     */
    fun getUserProfileInformation()
    fun getUserProfileInformation(userId: String)
    fun getProcessingVideos()
    fun putUserProfileInformation(userProfileEntity: UserProfileEntity)
    fun onSuccessPutUserProfile(onSuccess: (userProfile: UserProfileEntity) -> Unit)
    fun onErrorPutUserProfile(onError: () -> Unit)
    /**
     * A separate handler covers too-many-requests failures, apart from the general get and put
     * error handlers.
     */
    fun onErrorTooManyRequest(onError: () -> Unit)
    fun checkUsername(username: String)
    fun onSuccessCheckUsername(onSuccess: (available: AvailabilityEntity) -> Unit)
    fun onErrorUsernameAlreadyExists(onError: () -> Unit)
    fun onSuccessGetProcessingVideos(onSuccess: (processingVideos: ProcessingVideosEntity) -> Unit)
    fun onErrorGetProcessingVideos(onError: () -> Unit)
    /**
     * sendVerificationEmail has no result handler in this contract.
     */
    fun sendVerificationEmail()
}
