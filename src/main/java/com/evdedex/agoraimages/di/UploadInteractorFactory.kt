/*
 * Koin factory definition that builds an UploadInteractor from a caller-supplied LifecycleOwner
 * and an UploadRepository taken from the scope, exposing it as IUploadInteractor.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.UploadRepository
import com.evdedex.agoraimages.domain.interactor.IUploadInteractor
import com.evdedex.agoraimages.domain.interactor.UploadInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadInteractorFactory : Function2<Scope, ParametersHolder, IUploadInteractor> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): IUploadInteractor {
        // The LifecycleOwner must be parameter 0; UploadRepository comes from the factory
        // registered in UploadModuleDefinition.
        return UploadInteractor(
            params.elementAt<LifecycleOwner>(0, LifecycleOwner::class),
            scope.get<UploadRepository>()
        )
    }
}
