package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.PurchaseRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.purchase.PurchaseManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purchase repository factory
 */
val PurchaseRepositoryFactory: (Scope, ParametersHolder) -> PurchaseRepository =
        { scope, _ ->
            PurchaseRepository(
                    scope.get<AgoraReactiveRetrofitGateway>(),
                    scope.get<PurchaseManager>())
        }
