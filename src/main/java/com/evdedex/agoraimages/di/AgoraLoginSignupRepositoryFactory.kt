/*
 * Creates a new login/signup repository on each call, backed by the reactive Retrofit gateway
 * resolved from the calling scope. Definition parameters are ignored.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.AgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AgoraLoginSignupRepositoryFactory :
    Function2<Scope, ParametersHolder, IAgoraLoginSignupRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IAgoraLoginSignupRepository {
        // The null qualifier and null parameters request the unqualified gateway binding.
        return AgoraLoginSignupRepository(scope.get<AgoraReactiveRetrofitGateway>(null, null))
    }
}
