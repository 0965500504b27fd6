/*
 * Registers the share feature on a Koin module: the two repositories and the interactor as
 * factories, and the ShareManager as a single. Koin resolves each definition only when it is
 * requested, so the order of registration here does not matter.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.IShareRepository
import com.evdedex.agoraimages.domain.interactor.IShareInteractor
import com.evdedex.agoraimages.presentation.share.ShareManager
import org.koin.core.module.Module

internal object ShareModuleDefinition : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        module.factory<IShareRepository>(definition = ShareRepositoryFactory)

        module.factory<IParamsRepository>(definition = ParamsRepositoryFactory)

        module.factory<IShareInteractor>(definition = ShareInteractorFactory)

        // As a single, ShareManager is created on first request and then shared. The interactor
        // and repositories it receives at that moment stay with it, even though they are
        // factories.
        module.single<ShareManager>(definition = ShareManagerFactory)
    }

}
