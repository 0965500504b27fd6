/*
 * Koin factory definition that builds an AIUserViewInteractor around a RelationshipRepository
 * taken from the scope; parameters passed by the caller are not read.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.domain.interactor.AIUserViewInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AIUserViewInteractorFactory : Function2<Scope, ParametersHolder, AIUserViewInteractor> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AIUserViewInteractor {
        // The repository is looked up by its concrete class, so a binding registered only under an
        // interface would not satisfy it.
        return AIUserViewInteractor(
            scope.get<RelationshipRepository>()
        )
    }
}
