/*
 * Builds a CollectionsInteractor around a CollectionsRepository from the resolving Koin scope and
 * exposes it only as ICollectionsInteractor.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.domain.interactor.CollectionsInteractor
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollectionsInteractorFactory : (Scope, ParametersHolder) -> ICollectionsInteractor {
    /**
     * The injection parameters are never read, so any that are supplied are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ICollectionsInteractor =
        CollectionsInteractor(scope.get<CollectionsRepository>())
}
