/*
 * Koin factory definition that builds a UserRepository from an AgoraReactiveGateway in the scope
 * and returns it as IUserRepository, the binding UserInteractorFactory resolves.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.IUserRepository
import com.evdedex.agoraimages.data.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryFactory : Function2<Scope, ParametersHolder, IUserRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): IUserRepository {
        // This gateway type, from the data.network.gateway package, differs from the
        // AgoraReactiveRetrofitGateway the other repository factories request, so it needs its own
        // binding.
        return UserRepository(
            scope.get<AgoraReactiveGateway>()
        )
    }
}
