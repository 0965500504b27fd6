/*
 * Koin factory definition that builds a UserListInteractor entirely from caller parameters: a
 * LifecycleOwner and a UserListPaginationBehavior.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.domain.interactor.UserListInteractor
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehavior
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserListInteractorFactory : Function2<Scope, ParametersHolder, UserListInteractor> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): UserListInteractor {
        // Callers must pass the LifecycleOwner at index 0 and the pagination behavior at index 1;
        // too few parameters makes the lookup throw.
        return UserListInteractor(
            params.elementAt<LifecycleOwner>(0, LifecycleOwner::class),
            params.elementAt<UserListPaginationBehavior>(1, UserListPaginationBehavior::class)
        )
    }
}
