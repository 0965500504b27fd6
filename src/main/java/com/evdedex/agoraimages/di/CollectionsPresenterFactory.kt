/*
 * Builds a CollectionsPresenter from a fragment supplied at injection time and an interactor
 * resolved from the Koin scope.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.presentation.collections.CollectionsPresenter
import com.evdedex.agoraimages.presentation.collections.ICollectionsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollectionsPresenterFactory : (Scope, ParametersHolder) -> CollectionsPresenter {
    override fun invoke(scope: Scope, params: ParametersHolder): CollectionsPresenter {
        // The fragment is passed as the first injection parameter
        val fragment: ICollectionsFragment = params.elementAt(0, ICollectionsFragment::class)
        // Callers must pass the fragment as the first parameter when requesting the presenter. The
        // interactor is registered as a factory, so each presenter gets its own.
        return CollectionsPresenter(
            fragment,
            scope.get<ICollectionsInteractor>(),
        )
    }
}
