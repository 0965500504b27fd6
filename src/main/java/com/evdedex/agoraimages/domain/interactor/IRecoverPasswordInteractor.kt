/*
 * Declares a password-recovery request by email, with a success handler that carries no data.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor

interface IRecoverPasswordInteractor : IBaseInteractor {
    fun recoverPassword(email: String)
    fun onSuccessRecoverPassword(onSuccess: () -> Unit)
}
