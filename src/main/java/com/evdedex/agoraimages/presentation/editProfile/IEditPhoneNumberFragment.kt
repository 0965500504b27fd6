/*
 * Defines the contract that EditPhoneNumberPresenter drives. The view registers handlers for
 * validating a number and for looking up a default prefix, then receives each result or error
 * through a callback.
 */
package com.evdedex.agoraimages.presentation.editProfile

import com.evdedex.agoraimages.entitites.phone.PhonePrefixEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IEditPhoneNumberFragment : IDomainErrorFragment, IBaseErrorView {
    fun validatePhonenumber(func: (String) -> Unit)

    /**
     * The view receives a request id, not the validated number itself.
     */
    fun onSuccessValidatePhonenumber(requestId: String)

    fun getDefaultPhonePrefixByLocale(func: (String) -> Unit)

    fun onSuccessGetDefaultPhonePrefixByLocale(prefix: PhonePrefixEntity)

    fun onErrorGetDefeaultPhonePrefixByLocale()
}
