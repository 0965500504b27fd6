package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.PurchaseRepository
import com.evdedex.agoraimages.domain.interactor.PurchaseInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purchase interactor factory
 */
val PurchaseInteractorFactory: (Scope, ParametersHolder) -> PurchaseInteractor =
        { scope, holder ->
            // The lifecycle owner is passed as the first injection parameter
            val lifecycle = holder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)

            PurchaseInteractor(
                    lifecycle,
                    scope.get<PurchaseRepository>())
        }
