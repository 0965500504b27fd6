/*
 * Creates a share repository over the reactive Retrofit gateway resolved from the Koin scope,
 * ignoring definition parameters. ShareModuleDefinition binds it as a factory, so each
 * ShareInteractor gets its own repository.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IShareRepository
import com.evdedex.agoraimages.data.repository.ShareRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareRepositoryFactory : Function2<Scope, ParametersHolder, IShareRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IShareRepository {
        return ShareRepository(scope.get<AgoraReactiveRetrofitGateway>(null, null))
    }
}
