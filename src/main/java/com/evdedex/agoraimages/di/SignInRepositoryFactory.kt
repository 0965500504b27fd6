/*
 * Creates a sign-in repository on each invocation, passing it the reactive Retrofit gateway
 * resolved from the Koin scope. The definition parameters are not used.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.ISignInRepository
import com.evdedex.agoraimages.data.repository.SignInRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInRepositoryFactory : Function2<Scope, ParametersHolder, ISignInRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ISignInRepository {
        // The gateway is looked up without a qualifier, so the default
        // AgoraReactiveRetrofitGateway binding is the one injected.
        return SignInRepository(scope.get<AgoraReactiveRetrofitGateway>(null, null))
    }
}
