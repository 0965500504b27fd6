/*
 * Builds a CollectionsRepository around the AgoraReactiveRetrofitGateway from the Koin scope. This
 * gateway type differs from the AgoraReactiveGateway that the contests, discover, top-media and
 * voting repositories take.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CollectionsRepositoryFactory : (Scope, ParametersHolder) -> CollectionsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): CollectionsRepository =
        CollectionsRepository(scope.get<AgoraReactiveRetrofitGateway>())
}
