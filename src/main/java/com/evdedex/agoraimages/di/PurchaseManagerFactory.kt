package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.purchase.PurchaseManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Purchase manager factory
 */
val PurchaseManagerFactory: (Scope, ParametersHolder) -> PurchaseManager =
        { scope, _ -> PurchaseManager(scope.androidContext()) }
