/*
 * Koin factory that builds a StarsRepository from the AgoraReactiveGateway in the scope, ignoring
 * any call-site parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.StarsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StarsRepositoryFactory : Function2<Scope, ParametersHolder, StarsRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): StarsRepository {
        val gateway = scope.get<AgoraReactiveGateway>()
        // The repository is returned as its concrete type, which matches how the media detail
        // interactor factory requests it.
        return StarsRepository(gateway = gateway)
    }
}
