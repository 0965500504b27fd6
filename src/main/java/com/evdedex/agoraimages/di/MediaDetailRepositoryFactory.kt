/*
 * Koin factory for MediaDetailRepository that supplies the Android context and a gateway looked up
 * as the concrete AgoraReactiveRetrofitGateway class, not as AgoraReactiveGateway.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaDetailRepositoryFactory : Function2<Scope, ParametersHolder, MediaDetailRepository> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MediaDetailRepository {
        // The concrete gateway class must itself be registered in Koin for this lookup to succeed.
        return MediaDetailRepository(context = scope.androidContext(), gateway = scope.get<AgoraReactiveRetrofitGateway>())
    }
}
