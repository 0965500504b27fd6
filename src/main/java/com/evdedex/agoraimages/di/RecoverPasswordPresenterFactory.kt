package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IEmailCheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IRecoverPasswordInteractor
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordFragment
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Presenter of recover password factory
 *
 * @see Function2
 */
val RecoverPasswordPresenterFactory: (Scope, ParametersHolder) -> RecoverPasswordPresenter =
        { scope: Scope, holder: ParametersHolder ->
            // The view and the interactor are passed as injection parameters
            val view = holder.elementAt<RecoverPasswordFragment>(0, RecoverPasswordFragment::class)
            val interactor = holder.elementAt<IRecoverPasswordInteractor>(1, IRecoverPasswordInteractor::class)

            RecoverPasswordPresenter(
                    view,
                    interactor,
                    scope.get<IEmailCheckerInteractor>())
        }
