/*
 * Gives Koin the power medias onboarding fragment and the media interactor as ordered parameters.
 * Taking the interactor as a Lazy defers creating it until this function is first invoked.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreatePowerMediasOnboardingFragmentPresenter(private val fragment: PowerMediasOnboardingFragment, private val interactorDelegate: Lazy<IPowerMediasInteractor>)
    : Function0<ParametersHolder> {

    override operator fun invoke(): ParametersHolder {
        // Any failure inside the Lazy initializer surfaces here, when parameters are requested,
        // not when this object is constructed.
        val interactor = interactorDelegate.value
        return parametersOf(fragment, interactor)
    }
}
