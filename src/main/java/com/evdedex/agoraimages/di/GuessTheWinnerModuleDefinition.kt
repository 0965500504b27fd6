/*
 * Applies the guess-the-winner definitions to a Koin module, so that one call wires the
 * repository, interactor and presenter.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IGuessTheWinnerRepository
import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerPresenter
import org.koin.core.module.Module

// Registers the guess-the-winner repository, interactor and presenter as factories.
internal object GuessTheWinnerModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // Bindings are keyed by the type argument, so the repository and interactor are found only
    // through their interface types, and every lookup builds a fresh instance.
    module.factory<IGuessTheWinnerRepository>(definition = GuessTheWinnerRepositoryDefinition)
    module.factory<IGuessTheWinnerInteractor>(definition = GuessTheWinnerInteractorDefinition)
    module.factory<GuessTheWinnerPresenter>(definition = GuessTheWinnerPresenterDefinition)
  }
}
