/*
 * Declares the checkers run, phone number validation and confirmation, and a GDPR update, each
 * with a success callback registration.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.checkers.CheckerEntity

interface ICheckerInteractor : IBaseInteractor {

    fun doCheckers(appVersion: String, isLogged: Boolean)

    fun validatePhonenumber(phone: String)

    /**
     * Confirms a requestId and code pair; the outcome arrives as a Boolean through
     * onSuccessCheckPhonenumber.
     */
    fun checkPhonenumber(requestId: String, code: String)

    fun onSuccessDoCheckers(onSuccess: (CheckerEntity) -> Unit)

    fun onSuccessValidateNumber(onSuccess: (String) -> Unit)

    fun onSuccessCheckPhonenumber(onSuccess: (Boolean) -> Unit)

    fun onSuccessUpdateGDPR(onSuccess: () -> Unit)

    fun updateGDPR()

}
