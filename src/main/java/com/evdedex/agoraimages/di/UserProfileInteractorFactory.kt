/*
 * Koin factory definition that builds a UserProfileInteractor from a caller-supplied
 * LifecycleOwner plus profile and media repositories resolved from the scope.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.data.repository.UserProfileRepository
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileInteractorFactory :
        Function2<Scope, ParametersHolder, UserProfileInteractor> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserProfileInteractor {
        // Only the LifecycleOwner comes from parameters, at index 0; both repositories are
        // requested by concrete class, so those exact types must be bound in a loaded module.
        return UserProfileInteractor(
                params.elementAt<LifecycleOwner>(0, LifecycleOwner::class),
                scope.get<UserProfileRepository>(),
                scope.get<UserMediaRepository>()
        )
    }
}
