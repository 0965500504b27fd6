/*
 * Koin factory definition that builds an AIUserPresenter from a caller-supplied AIUserView and an
 * AIUserViewInteractor resolved from the container scope.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.customviews.AIUserView
import com.evdedex.agoraimages.customviews.presenters.AIUserPresenter
import com.evdedex.agoraimages.domain.interactor.AIUserViewInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AIUserPresenterFactory : Function2<Scope, ParametersHolder, AIUserPresenter> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AIUserPresenter {
        // The view must be passed as parameter 0; if the caller passes no parameters, the lookup
        // throws.
        return AIUserPresenter(
            params.elementAt<AIUserView>(0, AIUserView::class),
            scope.get<AIUserViewInteractor>()
        )
    }
}
