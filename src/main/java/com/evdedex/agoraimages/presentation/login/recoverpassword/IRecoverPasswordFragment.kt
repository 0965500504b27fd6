/*
 * Contract between the password-recovery screen and its presenter. The presenter registers
 * callbacks for the two requests, and the screen receives their outcomes through the result
 * methods.
 */
package com.evdedex.agoraimages.presentation.login.recoverpassword

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IRecoverPasswordFragment : IDomainErrorFragment {
    fun checkEmail(func: (String) -> Unit)
    fun onCheckEmailSuccess(data: AvailabilityEntity)
    fun onErrorEmailChecked(error: Throwable)
    fun passwordRecover(func: (String) -> Unit)
    fun onPasswordRecoverSuccess()
    fun onErrorPasswordRecover()
}
