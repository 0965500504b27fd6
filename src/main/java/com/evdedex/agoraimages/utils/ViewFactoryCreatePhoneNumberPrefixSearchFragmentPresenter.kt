/*
 * When invoked, packs the phone prefix search fragment and its interactor into a Koin parameter
 * holder, with the fragment first, so any consumer that reads by position must keep that order.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreatePhoneNumberPrefixSearchFragmentPresenter(private val fragment: PhonePrefixSearchFragment, private val interactor: IPhonePrefixSearchInteractor) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment, interactor)
}
