package com.evdedex.agoraimages.presentation.login.agoralogin

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

/**
 * Provide presenter with some callback funcs to make the link
 */
interface IAgoraLoginSignupFragment : IDomainErrorFragment, IBaseErrorView {

    /**
     * OnSuccess to login fragment
     */
    fun onSuccessLogin( data: SessionEntity )

    /**
     * On post login by user clicking in Log in/ Sign up button
     */
    fun onPostLogin( func : (Pair<String, String>) -> Unit )

    /**
     * On validate field for login
     */
    fun onErrorLogin()

    /**
     * On success getting user profile in login option
     * @param>> data
     */
    fun onSuccessGetMyProfile( data : Pair<UserProfileEntity, CheckGDPREntity> )

    /**
     * Retrieve profile
     * @param>> email
     */
    fun onGetMyProfile( func : (String) -> Unit )

    /**
     * On post facebook login
     */
    fun onPostFacebookLogin( func : () -> Unit )


    /**
     * Response from facebook login callback
     */
    fun onResultFacebookLogin( func: ( AgoraLoginSignupFragment.FbkResultEntity ) -> Unit)

    /**
     * On success check facebook id
     */
    fun onSuccessCheckFacebookId( data: AvailabilityEntity )

    /**
     * Cancel login request
     */
    fun onCancelLoginFacebook( cancel : Boolean )

    /**
     * Facebook error
     */
    fun onErrorLoginFacebook()

    /**
     * Email on facebook finish error
     */
    fun onFacebookEmailError()

    /**
     * Called with no data once the interactor's onSuccessUpdateGDPR fires. That follows the action
     * registered through updateTAC.
     */
    fun onSuccessUpdateTAC()

    /**
     * Registers the action the view runs to update the terms state. The presenter binds it to
     * updateGDPR on the interactor, with no arguments.
     */
    fun updateTAC( func: () -> Unit )

}
