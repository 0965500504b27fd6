/*
 * Hands the CollectionsFragment and an ICollectionsInteractor to Koin as one ParametersHolder,
 * fragment first.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.presentation.collections.CollectionsFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CollectionsFragmentCollectionsPresenter(
    private val fragment: CollectionsFragment,
    private val collectionsInteractor: ICollectionsInteractor
) : Function0<ParametersHolder> {
    /**
     * The order is fixed, and any consumer that reads these values by index depends on it.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment, collectionsInteractor)
    }

}
