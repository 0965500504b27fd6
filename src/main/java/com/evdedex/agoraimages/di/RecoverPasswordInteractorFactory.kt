package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.domain.interactor.IRecoverPasswordInteractor
import com.evdedex.agoraimages.domain.interactor.RecoverPasswordInteractor
import com.evdedex.agoraimages.domain.repository.IRecoverPasswordRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Interactor of recover password factory
 *
 * @see Function2
 */
val RecoverPasswordInteractorFactory: (Scope, ParametersHolder) -> IRecoverPasswordInteractor =
        { scope: Scope, holder: ParametersHolder ->
            // The lifecycle owner is passed as the first injection parameter
            val lifecycle = holder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)

            RecoverPasswordInteractor(
                    lifecycle,
                    scope.get<IRecoverPasswordRepository>())
        }
