package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollectionsRepositoryFactory : Function2<Scope, ParametersHolder, CollectionsRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CollectionsRepository {
        // Uses AgoraReactiveRetrofitGateway. If that type is not registered, Koin throws here.
        return CollectionsRepository(gateway = scope.get<AgoraReactiveRetrofitGateway>())
    }
}
