/*
 * Creates a LevelsInteractor from a caller-supplied lifecycle owner and the LevelsRepository
 * resolved from the scope.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.LevelsRepository
import com.evdedex.agoraimages.domain.interactor.LevelsInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LevelsInteractorDefinition : Function2<Scope, ParametersHolder, LevelsInteractor> {
  override fun invoke(scope: Scope, holder: ParametersHolder): LevelsInteractor {
    // Index 0 of the parameters must hold a LifecycleOwner.
    val owner = holder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)
    return LevelsInteractor(owner, scope.get<LevelsRepository>(LevelsRepository::class, null))
  }
}
