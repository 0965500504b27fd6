/*
 * Builds a DiscoverRepository from the scope's AgoraReactiveGateway and returns it as
 * IDiscoverRepository, so consumers depend only on the interface. Injection parameters are
 * ignored.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.DiscoverRepository
import com.evdedex.agoraimages.data.repository.IDiscoverRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscoverRepositoryFactory : (Scope, ParametersHolder) -> IDiscoverRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): IDiscoverRepository =
        DiscoverRepository(scope.get<AgoraReactiveGateway>())
}
