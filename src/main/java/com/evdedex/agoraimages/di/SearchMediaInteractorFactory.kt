/*
 * Builds the media search interactor. The LifecycleOwner arrives as a definition parameter from
 * the caller, and the search repository is resolved from the scope. SearchModuleDefinition
 * registers this as a factory, so each injection gets a fresh interactor.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.SearchMediaRepository
import com.evdedex.agoraimages.domain.interactor.SearchMediaInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchMediaInteractorFactory : Function2<Scope, ParametersHolder, SearchMediaInteractor> {
    override fun invoke(scope: Scope, holder: ParametersHolder): SearchMediaInteractor {
        // The lifecycle owner is passed as the first definition parameter.
        return SearchMediaInteractor(
            holder.elementAt(0, LifecycleOwner::class),
            scope.get<SearchMediaRepository>(null, null)
        )
    }
}
