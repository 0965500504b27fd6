/*
 * Builds the share interactor from three collaborators resolved from the scope: the params
 * repository, the share repository and the error handler. Definition parameters are ignored.
 * ShareModuleDefinition registers this as a factory, so every lookup constructs a new instance.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.IShareRepository
import com.evdedex.agoraimages.domain.ErrorHandler
import com.evdedex.agoraimages.domain.interactor.IShareInteractor
import com.evdedex.agoraimages.domain.interactor.ShareInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareInteractorFactory : Function2<Scope, ParametersHolder, IShareInteractor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IShareInteractor {
        // The arguments must stay in ShareInteractor's constructor order. If any of the three
        // bindings is missing, resolution fails.
        return ShareInteractor(
            scope.get<IParamsRepository>(null, null),
            scope.get<IShareRepository>(null, null),
            scope.get<ErrorHandler>(null, null)
        )
    }
}
