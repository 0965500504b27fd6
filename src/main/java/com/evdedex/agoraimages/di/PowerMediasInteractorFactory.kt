package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.PowerMediasInteractor
import org.koin.core.definition.Definition

/**
 * Interactor of power medias factory
 *
 * The params, wallet and UserPrefs bindings are declared in other modules; if one is missing,
 * the lookup fails only when this factory first runs.
 *
 * @see Function2
 */
val PowerMediasInteractorFactory: Definition<IPowerMediasInteractor> = {
        PowerMediasInteractor(
                get<IPowerMediaRepository>(),
                get<IParamsRepository>(),
                get<IWalletRepository>(),
                get<UserPrefs>())
    }
