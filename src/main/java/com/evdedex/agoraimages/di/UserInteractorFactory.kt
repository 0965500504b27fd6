/*
 * Koin factory definition that builds a UserInteractor from an IUserRepository and an
 * IRelationshipRepository, both resolved from the scope, and returns it as IUserInteractor.
 */
package com.evdedex.agoraimages.di

import com.evdedex.agoraimages.data.repository.IRelationshipRepository
import com.evdedex.agoraimages.data.repository.IUserRepository
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import com.evdedex.agoraimages.domain.interactor.UserInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInteractorFactory : Function2<Scope, ParametersHolder, IUserInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): IUserInteractor {
        // Both dependencies are looked up by interface type, so each needs a binding under that
        // interface; UserRepositoryFactory supplies the IUserRepository one.
        return UserInteractor(
            scope.get<IUserRepository>(),
            scope.get<IRelationshipRepository>()
        )
    }
}
