/*
 * Koin factory for RelationshipRepository that injects the gateway looked up by its concrete
 * AgoraReactiveRetrofitGateway class.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RelationshipRepositoryFactory : Function2<Scope, ParametersHolder, RelationshipRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): RelationshipRepository {
        // This lookup fails if only the AgoraReactiveGateway type is bound and the definition does
        // not also expose this concrete class.
        val gateway = scope.get<AgoraReactiveRetrofitGateway>()
        return RelationshipRepository(gateway = gateway)
    }
}
