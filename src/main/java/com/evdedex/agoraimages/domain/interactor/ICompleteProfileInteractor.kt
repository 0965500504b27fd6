/*
 * Declares loading and saving the user profile and an email availability check, each with a
 * success callback registration.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

interface ICompleteProfileInteractor : IBaseInteractor {

    fun getUserProfile()

    fun onSuccessGetUserProfile(onSuccess: (UserProfileEntity) -> Unit)

    /**
     * Its result is delivered through onPostUserProfileSuccess.
     */
    fun putUserProfile(user: UserProfileEntity)

    fun onPostUserProfileSuccess(onSuccess: (UserProfileEntity) -> Unit)

    fun checkEmail(email: String)

    fun onCheckedEmail(onSuccess: (AvailabilityEntity) -> Unit)
}
