/*
 * Wraps the recover password fragment alone in a Koin parameter holder, built anew on each
 * invocation.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateRecoverPasswordRecoverPasswordInteractor(private val fragment: RecoverPasswordFragment) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment)
}
