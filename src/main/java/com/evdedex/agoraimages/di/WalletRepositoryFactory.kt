/*
 * Creates the wallet repository for Koin on top of an AgoraReactiveGateway taken from the scope.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.data.repository.WalletRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory that produces WalletRepository Instance.
 * */
internal object WalletRepositoryFactory : (Scope, ParametersHolder) -> IWalletRepository {
	/**
	 * Lookup parameters are ignored; if no AgoraReactiveGateway is registered, scope.get fails at
	 * resolution time.
	 */
	override fun invoke(
		scope: Scope,
		parametersHolder: ParametersHolder
	): IWalletRepository = WalletRepository(scope.get<AgoraReactiveGateway>())
}
