package com.evdedex.agoraimages.presentation.login.agoralogin

import android.content.Context
import com.evdedex.agoraimages.domain.interactor.IEmailCheckerInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity

class AIEditTextEmailManager( val context : Context, val interactor : IEmailCheckerInteractor ) {

    private val TAG = AIEditTextEmailManager::class.java.simpleName

    /**
     * On check email in login/signup
     * @param email email to be checked
     * @param onSuccess called with the availability result
     * @param onError called with the error of the check
     */
    fun checkEmail(email : String,
                   onSuccess : (AvailabilityEntity) -> Unit,
                   onError : (err : Throwable) -> Unit ) {

        // Each call starts the check on the interactor, then registers onSuccess and onError with
        // it. Both results are passed through unchanged.
        interactor.apply {
            onCheckEmail( email )
            onSuccessCheckEmail { onSuccess( it ) }
            onErrorCheckEmail { onError( it ) }
        }

    }


}
