/*
 * Builds a VotingRepository around the AgoraReactiveGateway resolved from the Koin scope and
 * ignores injection parameters. ContestsModule registers it as a factory.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.VotingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VotingRepositoryFactory : (Scope, ParametersHolder) -> VotingRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): VotingRepository =
        VotingRepository(scope.get<AgoraReactiveGateway>())
}
