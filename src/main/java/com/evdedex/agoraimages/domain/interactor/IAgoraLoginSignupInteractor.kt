/*
 * Declares the login flow by email or Facebook, followed by profile and GDPR steps. Each action is
 * paired with a registration for its success or error callback. It extends IBaseInteractor.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraLoginSignupFragment

interface IAgoraLoginSignupInteractor : IBaseInteractor {

    fun onSuccessLogin(onSuccess: (SessionEntity) -> Unit)

    fun onErrorLogin(onError: () -> Unit)

    fun onErrorFacebookLogin(onError: (Boolean) -> Unit)

    fun onErrorFacebookEmail(onError: () -> Unit)

    /**
     * Accepts a null email, so implementations must handle a Facebook id that comes without one.
     */
    fun onCheckFacebookId(facebookId: String, email: String?)

    /**
     * Takes a type nested in the presentation-layer login fragment, so this interface depends on
     * that fragment class.
     */
    fun onResultFacebookLogin(data: AgoraLoginSignupFragment.FbkResultEntity)

    fun doLogin(email: String, password: String)

    fun doFacebookLogin()

    fun onGetUserProfile(userId: String)

    fun updateGDPR()

    fun onSuccessCheckFacebookId(onSuccess: (AvailabilityEntity) -> Unit)

    fun onSuccessFacebookLogin(onSucces: (SessionEntity) -> Unit)

    /**
     * The profile and the GDPR check result arrive together as one Pair.
     */
    fun onSuccessGetUserProfile(onSuccess: (Pair<UserProfileEntity, CheckGDPREntity>) -> Unit)

    fun onSuccessUpdateGDPR(onSuccess: () -> Unit)

    fun onCancelFacebookLogin(onSuccess: (Boolean) -> Unit)
}
