/*
 * Koin factory that builds an ICollectionsInteractor. It resolves a CollectionsRepository from the
 * calling scope and passes it to CollectionsInteractor, and it ignores the parameter holder.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.domain.interactor.CollectionsInteractor
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ICollectionsInteractorFactory : Function2<Scope, ParametersHolder, ICollectionsInteractor> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ICollectionsInteractor {
        // Resolution fails here if no CollectionsRepository definition is reachable from this
        // scope.
        return CollectionsInteractor(repository = scope.get<CollectionsRepository>())
    }
}
