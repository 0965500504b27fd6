/*
 * Creates a checkers repository on each invocation, wiring in the reactive Retrofit gateway taken
 * from the Koin scope. Any definition parameters the caller passes are not read.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.data.repository.ICheckersRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckersRepositoryFactory : Function2<Scope, ParametersHolder, ICheckersRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ICheckersRepository {
        // Resolution fails here if no gateway binding is loaded.
        return CheckersRepository(scope.get<AgoraReactiveRetrofitGateway>(null, null))
    }
}
