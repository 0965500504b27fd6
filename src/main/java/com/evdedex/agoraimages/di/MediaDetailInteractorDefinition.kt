/*
 * Creates a MediaDetailInteractor from the caller's lifecycle owner and the MediaDetailRepository
 * resolved from the current Koin scope.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.domain.interactor.MediaDetailInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MediaDetailInteractorDefinition : Function2<Scope, ParametersHolder,
    MediaDetailInteractor> {
  override fun invoke(scope: Scope, holder: ParametersHolder): MediaDetailInteractor {
    // Callers must pass the owner first, for example parametersOf(lifecycleOwner); without it,
    // creation stops.
    val owner = holder.elementAt<LifecycleOwner>(0, LifecycleOwner::class)
    return MediaDetailInteractor(owner, scope.get<MediaDetailRepository>(MediaDetailRepository::class,
        null))
  }
}
