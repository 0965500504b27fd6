/*
 * Koin factory that exposes UserMediaRepository through the IUserMediaRepository interface, built
 * on the AgoraReactiveGateway found in the scope.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.IUserMediaRepository
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IUserMediaRepositoryFactory :
    Function2<Scope, ParametersHolder, IUserMediaRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IUserMediaRepository {
        // The gateway is requested by the AgoraReactiveGateway type, so the scope must hold a
        // definition bound to that type.
        val gateway = scope.get<AgoraReactiveGateway>()
        return UserMediaRepository(gateway = gateway)
    }
}
