package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.SearchMediaRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Repository of search media factory
 *
 * @see Function2
 */
val SearchMediaRepositoryFactory: (Scope, ParametersHolder) -> SearchMediaRepository =
    {
            scope: Scope, _: ParametersHolder ->

        SearchMediaRepository(scope.get<AgoraReactiveRetrofitGateway>())
    }
