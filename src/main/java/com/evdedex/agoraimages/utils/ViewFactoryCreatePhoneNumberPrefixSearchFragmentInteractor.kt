/*
 * Supplies Koin with a parameter holder whose only entry is the phone prefix search fragment.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreatePhoneNumberPrefixSearchFragmentInteractor(private val fragment: PhonePrefixSearchFragment) : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder, so no parameters are shared between resolutions.
     */
    override operator fun invoke() = parametersOf(fragment)
}
