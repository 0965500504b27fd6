/*
 * Koin factory definition that builds a UserProfileRepository on top of the
 * AgoraReactiveRetrofitGateway resolved from the scope, ignoring caller parameters.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.UserProfileRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileRepositoryFactory : Function2<Scope, ParametersHolder, UserProfileRepository> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserProfileRepository {
        // The gateway is requested by its concrete class, so a module must bind that exact type.
        return UserProfileRepository(
            scope.get<AgoraReactiveRetrofitGateway>()
        )
    }
}
