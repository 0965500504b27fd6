/*
 * Defines a phone verification screen's contract. The screen registers handlers to validate a
 * number and to check a pair of strings, receiving a request id and a Boolean result.
 */
package com.evdedex.agoraimages.presentation.editProfile

import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IVerifyPhoneFragment : IDomainErrorFragment, IBaseErrorView {

    fun validatePhonenumber(func: (String) -> Unit)

    fun onSuccessValidatePhonenumber(requestId: String)

    fun checkPhonenumber(func: (Pair<String, String>) -> Unit)

    fun onSuccessCheckPhonenumber(valid: Boolean)
}
