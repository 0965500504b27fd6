/*
 * Registers five power media bindings as Koin factories; each request gets a fresh instance built
 * by handing the scope and caller parameters to the matching factory value.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import org.koin.core.module.Module

/**
 * Object for PowerMedia module definition
 */
object PowerMediaModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Bound to the interface, which is the type the interactor factory asks for.
            factory<IPowerMediaRepository> { PowerMediaRepositoryFactory.invoke(this, it) }
            factory<IPowerMediasInteractor> { PowerMediasInteractorFactory.invoke(this, it) }
            factory { PowerMediasOnboardingPresenterFactory.invoke(this, it) }
            factory { PowerMediasDelegateFactory.invoke(this, it) }
            factory { PoweredByUserListPresenterFactory.invoke(this, it) }
        }
    }
}
