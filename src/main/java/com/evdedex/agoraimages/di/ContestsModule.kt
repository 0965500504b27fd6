/*
 * Registers the contests and voting repositories and the contest interactor as Koin factories,
 * each built by its own factory object, so every resolution yields a new instance.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.data.repository.VotingRepository
import com.evdedex.agoraimages.domain.interactor.ContestInteractor
import org.koin.core.module.Module

internal object ContestsModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<ContestsRepository>(definition = ContestsRepositoryFactory)

        module.factory<VotingRepository>(definition = VotingRepositoryFactory)

        module.factory<ContestInteractor>(definition = ContestInteractorFactory)
    }
}
