/*
 * Registers the wallet repository and interactor as Koin factories under their interfaces; the
 * interactor's factory resolves the repository, so both must be loaded.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor

import org.koin.core.module.Module

internal object WalletModuleDefinition : (Module) -> Unit {
	override fun invoke(module: Module): Unit = module.run {
		factory<IWalletRepository>(definition = WalletRepositoryFactory)
		factory<IWalletInteractor>(definition = WalletInteractorFactory)
	}
}
