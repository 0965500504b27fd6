package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.presentation.power.onboarding.IPowerMediasOnboardingView
import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingPresenter
import org.koin.core.definition.Definition

/**
 * Presenter of power media onboarding
 *
 * The view and interactor come from the caller's parametersOf, not from get(), so every
 * injection site must pass both in this order.
 *
 * @see Function2
 */
val PowerMediasOnboardingPresenterFactory: Definition<PowerMediasOnboardingPresenter> = { (view: IPowerMediasOnboardingView, interactor: IPowerMediasInteractor) ->
        PowerMediasOnboardingPresenter(view, interactor)
    }
