/*
 * Supplies a Facebook login manager built with no dependencies. Neither the scope nor the
 * definition parameters are used.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.facebook.FacebookLoginManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookLoginManagerFactory : Function2<Scope, ParametersHolder, FacebookLoginManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FacebookLoginManager {
        return FacebookLoginManager()
    }
}
