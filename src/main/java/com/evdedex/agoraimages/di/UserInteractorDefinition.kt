/*
 * Creates the user interactor by binding the concrete UserInteractor to IUserInteractor and
 * passing it the user and relationship repositories, each resolved by its interface type.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.data.repository.IUserRepository
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import com.evdedex.agoraimages.domain.interactor.UserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInteractorDefinition : Function2<Scope, ParametersHolder, IUserInteractor> {
  override fun invoke(scope: Scope, it: ParametersHolder): IUserInteractor {
    // Caller parameters are ignored, and both repositories are looked up with no qualifier.
    return UserInteractor(scope.get<IUserRepository>(IUserRepository::class, null), scope.get<IRelationshipRepository>(IRelationshipRepository::class,
        null)
        )
  }
}
