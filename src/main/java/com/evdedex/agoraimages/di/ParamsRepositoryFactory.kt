/*
 * Koin factory that creates a ParamsRepository on top of the AgoraReactiveGateway resolved from
 * the scope, and it ignores the parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.ParamsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParamsRepositoryFactory : Function2<Scope, ParametersHolder, ParamsRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ParamsRepository {
        // Each call builds a new repository, but whether the gateway is shared depends on how it
        // was registered.
        val gateway = scope.get<AgoraReactiveGateway>()
        return ParamsRepository(gateway = gateway)
    }
}
