/*
 * Creates a UserRepository over the AgoraReactiveGateway from the current scope, ignoring caller
 * parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : Function2<Scope, ParametersHolder, UserRepository> {
  override fun invoke(scope: Scope, it: ParametersHolder): UserRepository {
    // Uses the same unqualified gateway lookup as CommonMediaRepositoryDefinition.
    return UserRepository(scope.get<AgoraReactiveGateway>(AgoraReactiveGateway::class, null)
        )
  }
}
