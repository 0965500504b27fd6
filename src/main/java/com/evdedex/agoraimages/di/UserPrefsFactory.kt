/*
 * Koin definition that returns the UserPrefs instance for the application context held by Koin.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.preferences.UserPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserPrefsFactory : Function2<Scope, ParametersHolder, UserPrefs> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserPrefs {
        // The result of getInstance is returned as is, with no null assertion.
        return UserPrefs.getInstance(scope.androidContext())
    }
}
