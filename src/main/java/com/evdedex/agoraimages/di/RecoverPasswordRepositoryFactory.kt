package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.RecoverPasswordRepository
import com.evdedex.agoraimages.domain.repository.IRecoverPasswordRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Repository of recover password factory
 *
 * @see Function2
 */
val RecoverPasswordRepositoryFactory: (Scope, ParametersHolder) -> IRecoverPasswordRepository =
        {
            scope: Scope, _: ParametersHolder -> RecoverPasswordRepository(scope.get<AgoraReactiveRetrofitGateway>())
        }
