/*
 * Creates a CommonMediaRepository backed by the reactive gateway resolved from the Koin scope,
 * ignoring caller parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.CommonMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommonMediaRepositoryDefinition : Function2<Scope, ParametersHolder,
    CommonMediaRepository> {
  override fun invoke(scope: Scope, it: ParametersHolder): CommonMediaRepository {
    // The gateway is resolved by type with no qualifier, so creation fails if no such definition
    // is registered.
    return CommonMediaRepository(scope.get<AgoraReactiveGateway>(AgoraReactiveGateway::class, null)
        )
  }
}
