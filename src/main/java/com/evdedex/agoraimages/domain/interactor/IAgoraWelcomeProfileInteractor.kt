/*
 * Declares a profile fetch, a username availability check and signup with plain, Google or
 * Facebook user data, each paired with a success callback registration. All three signups take a
 * SimpleUserEntity and report a SessionEntity.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.user.SimpleUserEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

interface IAgoraWelcomeProfileInteractor : IBaseInteractor {

    fun onGetMyProfile()

    fun onSuccessGetMyProfile(onSuccess: (UserProfileEntity) -> Unit)

    fun onSignup(user: SimpleUserEntity)

    fun onSuccessSignup(onSuccess: (SessionEntity) -> Unit)

    /**
     * The result comes back as an AvailabilityEntity through onSuccessCheckUsername.
     */
    fun onCheckUsername(username: String)

    fun onSuccessCheckUsername(onSuccess: (AvailabilityEntity) -> Unit)

    fun onSignupGoogle(user: SimpleUserEntity)

    fun onSuccessGoogleSignup(onSuccess: (SessionEntity) -> Unit)

    fun onSignupFacebook(user: SimpleUserEntity)

    fun onSuccessFacebookSignup(onSuccess: (SessionEntity) -> Unit)

}
