/*
 * Applies the levels definitions to a Koin module; because both are factories, each
 * LevelsInteractor lookup also builds a fresh LevelsRepository for it.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.LevelsRepository
import com.evdedex.agoraimages.domain.interactor.LevelsInteractor
import org.koin.core.module.Module

// Registers the levels repository and interactor as factories.
internal object LevelsModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    module.factory<LevelsRepository>(definition = LevelsRepositoryDefinition)
    module.factory<LevelsInteractor>(definition = LevelsInteractorDefinition)
  }
}
