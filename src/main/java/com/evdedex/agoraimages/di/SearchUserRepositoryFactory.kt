/*
 * Koin factory definition that builds a SearchUserRepository on top of the
 * AgoraReactiveRetrofitGateway resolved from the scope, ignoring caller parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.SearchUserRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUserRepositoryFactory : Function2<Scope, ParametersHolder, SearchUserRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SearchUserRepository {
        // The gateway is requested by its concrete class, so a module must bind that exact type.
        return SearchUserRepository(
            scope.get<AgoraReactiveRetrofitGateway>()
        )
    }
}
