package com.evdedex.agoraimages.di

import android.content.Context
import com.evdedex.agoraimages.presentation.power.PowerMediasDelegate
import org.koin.core.definition.Definition

/**
 * Delegate of power medias factory.
 *
 * @see Function2
 */
val PowerMediasDelegateFactory: Definition<PowerMediasDelegate> = { (context: Context) ->
        PowerMediasDelegate(context)
    }
