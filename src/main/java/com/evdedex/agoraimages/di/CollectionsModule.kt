/*
 * Registers the collections repository, interactor and presenter as Koin factories, each built by
 * its own factory object, so every resolution yields a new instance.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.presentation.collections.CollectionsPresenter
import org.koin.core.module.Module

internal object CollectionsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<CollectionsRepository>(definition = CollectionsRepositoryFactory)

        module.factory<ICollectionsInteractor>(definition = CollectionsInteractorFactory)

        // Resolving the presenter also pulls in the two definitions above.
        module.factory<CollectionsPresenter>(definition = CollectionsPresenterFactory)
    }
}
