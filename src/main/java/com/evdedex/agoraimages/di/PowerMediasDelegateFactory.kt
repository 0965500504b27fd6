package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.presentation.power.PowerMediasDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Delegate of power medias factory.
 *
 * @see Function2
 */
val PowerMediasDelegateFactory: (Scope, ParametersHolder) -> PowerMediasDelegate =
    createInstance2 { PowerMediasDelegate() }
