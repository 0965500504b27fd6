/*
 * Builds the params interactor for the IParamsInteractor binding, returning a concrete
 * ParamsInteractor tied to the caller's lifecycle owner and the scope's ParamsRepository.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.ParamsRepository
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.domain.interactor.ParamsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IParamsInteractorDefinition : Function2<Scope, ParametersHolder, IParamsInteractor> {
  override fun invoke(scope: Scope, holder: ParametersHolder): IParamsInteractor {
    // The caller must pass the lifecycle owner as the first parameter.
    val owner = holder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)
    return ParamsInteractor(owner, scope.get<ParamsRepository>(ParamsRepository::class, null)
        )
  }
}
