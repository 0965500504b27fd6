/*
 * Koin factory that returns UserMediaRepository as its concrete class, built from the
 * AgoraReactiveGateway in the scope.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserMediaRepositoryFactory :
    Function2<Scope, ParametersHolder, UserMediaRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UserMediaRepository {
        val gateway = scope.get<AgoraReactiveGateway>()
        // This builds the same kind of object as IUserMediaRepositoryFactory, but typed for
        // lookups that ask for UserMediaRepository directly.
        return UserMediaRepository(gateway = gateway)
    }
}
