package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Presenter of powered by user list factory.
 *
 * @see Function2
 */
val PoweredByUserListPresenterFactory: (Scope, ParametersHolder) -> PoweredByUserListPresenter =
    createInstance2 { PoweredByUserListPresenter() }
