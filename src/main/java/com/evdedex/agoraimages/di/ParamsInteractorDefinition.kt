/*
 * Builds a ParamsInteractor under its concrete type, in the same way as
 * IParamsInteractorDefinition, which builds this class for the interface binding.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.ParamsRepository
import com.evdedex.agoraimages.domain.interactor.ParamsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParamsInteractorDefinition : Function2<Scope, ParametersHolder, ParamsInteractor> {
  override fun invoke(scope: Scope, holder: ParametersHolder): ParamsInteractor {
    // The lifecycle owner comes from parameter index 0.
    val owner = holder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)
    return ParamsInteractor(owner, scope.get<ParamsRepository>(ParamsRepository::class, null))
  }
}
