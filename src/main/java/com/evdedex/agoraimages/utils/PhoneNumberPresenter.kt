/*
 * Supplies Koin with three parameters for the EditPhoneNumberFragment screen: the fragment, an
 * ICheckerInteractor and an IPhonePrefixSearchInteractor, in that order.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PhoneNumberPresenter(
    private val fragment: EditPhoneNumberFragment,
    private val interactor: ICheckerInteractor,
    private val phonePrefixSearchInteractor: IPhonePrefixSearchInteractor
) : Function0<ParametersHolder> {
    /**
     * The two interactors are distinct types, so a consumer can get either by type or by its
     * index, 1 or 2.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, interactor, phonePrefixSearchInteractor)
    }

}
