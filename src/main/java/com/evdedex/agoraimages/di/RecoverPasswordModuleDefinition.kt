/*
 * Registers the recover password repository, interactor and presenter as Koin factories, each
 * created anew per request from the scope and caller parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IRecoverPasswordInteractor
import com.evdedex.agoraimages.domain.repository.IRecoverPasswordRepository
import org.koin.core.module.Module

/**
 * Object for recover password module definition
 */
object RecoverPasswordModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            factory<IRecoverPasswordRepository> {
                RecoverPasswordRepositoryFactory.invoke(this, it)
            }
            // Callers must supply a LifecycleOwner as parameter 0, which the interactor factory
            // reads by index.
            factory<IRecoverPasswordInteractor> {
                RecoverPasswordInteractorFactory.invoke(this, it)
            }
            factory { RecoverPasswordPresenterFactory.invoke(this, it) }
        }
    }
}
