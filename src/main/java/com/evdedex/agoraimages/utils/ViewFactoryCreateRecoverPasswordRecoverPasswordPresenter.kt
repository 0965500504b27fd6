/*
 * Hands the recover password fragment and its interactor to Koin in that order. Both are fixed at
 * construction, so every holder this instance produces carries the same two objects.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IRecoverPasswordInteractor
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateRecoverPasswordRecoverPasswordPresenter(private val fragment: RecoverPasswordFragment, private val recoverPasswordInteractor: IRecoverPasswordInteractor) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment, recoverPasswordInteractor)
}
