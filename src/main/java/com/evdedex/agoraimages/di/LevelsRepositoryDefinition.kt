/*
 * Creates a LevelsRepository over the Retrofit-based reactive gateway; unlike the other
 * repositories shown, it resolves AgoraReactiveRetrofitGateway rather than AgoraReactiveGateway,
 * so that type needs its own definition.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.LevelsRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LevelsRepositoryDefinition : Function2<Scope, ParametersHolder, LevelsRepository> {
  override fun invoke(scope: Scope, it: ParametersHolder): LevelsRepository {
    return LevelsRepository(scope.get<AgoraReactiveRetrofitGateway>(AgoraReactiveRetrofitGateway::class,
        null)
        )
  }
}
