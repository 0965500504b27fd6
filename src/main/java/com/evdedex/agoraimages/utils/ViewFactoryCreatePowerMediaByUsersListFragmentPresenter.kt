/*
 * Builds Koin parameters holding the powered-by user list fragment and the media interactor. The
 * interactor is held behind a Lazy, so it is only produced once parameters are actually requested.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreatePowerMediaByUsersListFragmentPresenter(private val fragment: PoweredByUserListFragment, private val interactorDelegate: Lazy<IPowerMediasInteractor>)
    : Function0<ParametersHolder> {

    override operator fun invoke(): ParametersHolder {
        // Reading the value runs the Lazy initializer on the first call only, and later
        // invocations reuse that same interactor.
        val interactor = interactorDelegate.value
        return parametersOf(fragment, interactor)
    }
}
