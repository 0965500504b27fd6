/*
 * Registers the purchase manager, repository and interactor as Koin factories, building each fresh
 * per request from the scope and parameters.
 */
package com.evdedex.agoraimages.di

import org.koin.core.module.Module

object PurchaseModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            factory { PurchaseManagerFactory.invoke(this, it) }
            factory { PurchaseRepositoryFactory.invoke(this, it) }
            factory { PurchaseInteractorFactory.invoke(this, it) }
        }
    }
}
