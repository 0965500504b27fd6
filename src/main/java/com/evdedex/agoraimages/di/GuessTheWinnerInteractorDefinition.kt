/*
 * Tells Koin how to build the guess-the-winner interactor from a lifecycle owner supplied by the
 * caller plus dependencies held in the container.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.domain.interactor.GuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * The owner must be the first value in parametersOf; the bare get() resolves by the constructor's
 * parameter type.
 */
internal val GuessTheWinnerInteractorDefinition: Definition<IGuessTheWinnerInteractor> = { (owner: LifecycleOwner) ->
    GuessTheWinnerInteractor(
        owner,
        get(),
        get<IDeviceRepository>(),
        androidContext()
    )
}
