/*
 * Registers Koin factory definitions for the backend-status, app-version and checkers repositories
 * and the checker interactor, so each injection builds a new instance.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.AppVersionRepository
import com.evdedex.agoraimages.data.repository.BackendStatusRepository
import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.domain.interactor.CheckerInteractor
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import org.koin.core.module.Module

internal object AppCheckersModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each get() resolves one constructor argument by its inferred type, so every such type
        // must be defined in some loaded module.
        module.factory<BackendStatusRepository> {
            BackendStatusRepository(get())
        }

        module.factory<AppVersionRepository> {
            AppVersionRepository(get(), get())
        }

        module.factory<CheckersRepository> {
            CheckersRepository(get(), get(), get())
        }

        module.factory<ICheckerInteractor> {
            CheckerInteractor(get())
        }
    }
}
