/*
 * Hands the verify phone fragment and the checker interactor to Koin as ordered parameters,
 * fragment first, so any consumer that reads by position must follow that order.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhoneFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateVerifyPhoneFragmentPresenter(private val fragment: VerifyPhoneFragment, private val interactor: ICheckerInteractor) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment, interactor)
}
