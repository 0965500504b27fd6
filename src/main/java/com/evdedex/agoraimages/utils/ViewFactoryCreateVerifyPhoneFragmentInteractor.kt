/*
 * Wraps only the verify phone fragment in a Koin parameter holder, created afresh each call.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.editProfile.VerifyPhoneFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateVerifyPhoneFragmentInteractor(private val fragment: VerifyPhoneFragment) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment)
}
