package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.ParamsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParamsRepositoryFactory : Function2<Scope, ParametersHolder, IParamsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IParamsRepository {
        // Resolves AgoraReactiveGateway, a separate binding from the Retrofit gateway
        // ShareRepository uses, so both must be registered.
        return ParamsRepository(scope.get<AgoraReactiveGateway>(null, null))
    }
}
