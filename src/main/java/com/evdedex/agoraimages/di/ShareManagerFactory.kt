/*
 * Creates the ShareManager from the Android context and the share interactor. Because
 * ShareModuleDefinition registers it as a single, it is built once and keeps the interactor it
 * first received.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IShareInteractor
import com.evdedex.agoraimages.presentation.share.ShareManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareManagerFactory : Function2<Scope, ParametersHolder, ShareManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShareManager {
        // androidContext() throws unless the Koin application was started with an Android context.
        return ShareManager(
            scope.androidContext(),
            scope.get<IShareInteractor>(null, null)
        )
    }
}
