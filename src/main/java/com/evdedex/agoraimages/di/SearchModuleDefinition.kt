/*
 * Registers the search bindings on a Koin module as factories: a repository built inline, and an
 * interactor built by SearchMediaInteractorFactory.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.SearchMediaRepository
import com.evdedex.agoraimages.domain.interactor.SearchMediaInteractor
import org.koin.core.module.Module

internal object SearchModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        // get() resolves the constructor argument from the same scope, by the type that the
        // argument infers.
        module.factory { SearchMediaRepository(get()) }

        module.factory<SearchMediaInteractor>(definition = SearchMediaInteractorFactory)
    }

}
