package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Interactor of power medias factory
 *
 * @see Function2
 */
val PowerMediasInteractorFactory: (Scope, ParametersHolder) -> IPowerMediasInteractor =
    IPowerMediasInteractor::class.createInstance2()
