/*
 * Builds a TopMediasRepository from the scope's AgoraReactiveGateway and returns it as
 * ITopMediasRepository, so consumers depend only on the interface. Injection parameters are
 * ignored.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.ITopMediasRepository
import com.evdedex.agoraimages.data.repository.TopMediasRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopMediasRepositoryFactory : (Scope, ParametersHolder) -> ITopMediasRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ITopMediasRepository =
        TopMediasRepository(scope.get<AgoraReactiveGateway>())
}
