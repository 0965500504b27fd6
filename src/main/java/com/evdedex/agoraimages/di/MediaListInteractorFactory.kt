/*
 * Koin factory for MediaListInteractor that takes both inputs from the call-site parameters rather
 * than the scope: a LifecycleOwner at position 0 and a MediaListPaginationBehavior at position 1.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.domain.interactor.MediaListInteractor
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaListInteractorFactory :
    Function2<Scope, ParametersHolder, MediaListInteractor> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MediaListInteractor {
        // Callers must pass the parameters in this order, and a missing or wrongly typed element
        // makes elementAt fail.
        val lifecycleOwner = parameterHolder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)
        val viewModel = parameterHolder.elementAt<MediaListPaginationBehavior>(1, MediaListPaginationBehavior::class)
        return MediaListInteractor(lifecycleOwner, viewModel)
    }
}
