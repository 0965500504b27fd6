/*
 * Koin definition that returns the AppPrefs instance for the application context held by Koin.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.preferences.AppPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppPrefsFactory : Function2<Scope, ParametersHolder, AppPrefs> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppPrefs {
        // The !! turns a null from getInstance into a NullPointerException when this definition is
        // resolved.
        return AppPrefs.getInstance(scope.androidContext())!!
    }
}
