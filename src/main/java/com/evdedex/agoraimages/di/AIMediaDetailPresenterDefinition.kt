/*
 * Builds the media detail presenter for Koin: the view comes from the caller's parameters, and the
 * four interactors are resolved from the current scope by type with no qualifier.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.customviews.media.AIMediaDetailView
import com.evdedex.agoraimages.customviews.presenters.AIMediaDetailPresenter
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.domain.interactor.IMediaDetailViewInteractor
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AIMediaDetailPresenterDefinition : Function2<Scope, ParametersHolder,
    AIMediaDetailPresenter> {
  override fun invoke(scope: Scope, holder: ParametersHolder): AIMediaDetailPresenter {
    // The view must be the first parameter the caller passes, for example parametersOf(view); a
    // missing view or a different type at index 0 stops creation.
    val view = holder.elementAt<AIMediaDetailView>(0, AIMediaDetailView::class)
    // Each interactor needs an unqualified definition that this scope can reach.
    return AIMediaDetailPresenter(view, scope.get<IMediaDetailViewInteractor>(IMediaDetailViewInteractor::class,
        null), scope.get<ICollectionsInteractor>(ICollectionsInteractor::class, null),
        scope.get<IPowerMediasInteractor>(IPowerMediasInteractor::class, null), scope.get<IUserInteractor>(IUserInteractor::class,
        null))
  }
}
