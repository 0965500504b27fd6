/*
 * Builds a ContestInteractor from a LifecycleOwner supplied at injection time and a
 * ContestsRepository resolved from the Koin scope.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.domain.interactor.ContestInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContestInteractorFactory : (Scope, ParametersHolder) -> ContestInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder): ContestInteractor {
        // The lifecycle owner is passed as the first injection parameter
        val owner: LifecycleOwner = params.elementAt(0, LifecycleOwner::class)
        // A request for the interactor must include a LifecycleOwner as the first parameter,
        // because the factory reads index 0.
        return ContestInteractor(
            owner,
            scope.get<ContestsRepository>(),
        )
    }
}
