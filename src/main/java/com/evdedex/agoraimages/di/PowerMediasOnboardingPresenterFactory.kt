package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Presenter of power media onboarding
 *
 * @see Function2
 */
val PowerMediasOnboardingPresenterFactory: (Scope, ParametersHolder) -> PowerMediasOnboardingPresenter =
    createInstance2 { PowerMediasOnboardingPresenter() }
