/*
 * Builds a WalletInteractor for Koin by combining a caller-supplied LifecycleOwner with a wallet
 * repository resolved from the scope, so every lookup must pass parameters.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor
import com.evdedex.agoraimages.domain.interactor.WalletInteractor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that produces WalletInteractor Instance.
 * The lifecycle owner is passed as the first parameter.
 * */
internal object WalletInteractorFactory : (Scope, ParametersHolder) -> IWalletInteractor {
	/**
	 * With WalletModuleDefinition loaded, scope.get runs WalletRepositoryFactory, giving each
	 * interactor its own new repository.
	 */
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder
	): IWalletInteractor = WalletInteractor(
		parametersHolder.elementAt<LifecycleOwner>(0, LifecycleOwner::class),
		scope.get<IWalletRepository>()
	)
}
