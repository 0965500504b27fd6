/*
 * Builds a ContestsRepository around the AgoraReactiveGateway resolved from the Koin scope and
 * ignores injection parameters. The gateway must be defined in some loaded module.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.ContestsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContestsRepositoryFactory : (Scope, ParametersHolder) -> ContestsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ContestsRepository =
        ContestsRepository(scope.get<AgoraReactiveGateway>())
}
