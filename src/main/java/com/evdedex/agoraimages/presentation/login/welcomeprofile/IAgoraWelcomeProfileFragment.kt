/*
 * Declares the view side of the welcome-profile screen. Each method that takes a function lets a
 * caller register a handler that the view runs on a user action. The onSuccess methods receive
 * results pushed back from the domain layer. Errors come through the inherited error interfaces.
 */
package com.evdedex.agoraimages.presentation.login.welcomeprofile

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.user.SimpleUserEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IAgoraWelcomeProfileFragment : IDomainErrorFragment, IBaseErrorView {
    fun onGetMyProfile(func: (hasToSkipStateSelection: Boolean) -> Unit)
    fun onPushOnelinkUserId(func: (userId: String) -> Unit)
    fun onCheckUsername(func: (username: String) -> Unit)
    fun onSignup(func: (p: SimpleUserEntity) -> Unit)
    fun onGoogleSignup(func: (p: SimpleUserEntity) -> Unit)
    fun onFacebookSignup(func: (p: SimpleUserEntity) -> Unit)

    /**
     * The presenter calls these result methods when the matching interactor success callback
     * fires.
     */
    fun onSuccessGetMyProfile(data: UserProfileEntity)
    fun onSuccessCheckUsername(data: AvailabilityEntity)
    fun onSignupSuccess(data: SessionEntity)
}
