/*
 * Builds the login/signup interactor for Koin. The LifecycleOwner comes from the caller's
 * definition parameters, while the login/signup repository, the Facebook login manager and the
 * checkers repository are resolved from the same scope. Every call to invoke constructs a new
 * interactor.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.ICheckersRepository
import com.evdedex.agoraimages.domain.interactor.AgoraLoginSignupInteractor
import com.evdedex.agoraimages.domain.interactor.IAgoraLoginSignupInteractor
import com.evdedex.agoraimages.facebook.FacebookLoginManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AgoraLoginSignupInteractorFactory :
    Function2<Scope, ParametersHolder, IAgoraLoginSignupInteractor> {
    /**
     * Resolution fails if the caller passes no parameters or the first one is not a
     * LifecycleOwner, so this type must be requested together with the owner as a parameter.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): IAgoraLoginSignupInteractor {
        // The lifecycle owner is passed as the first definition parameter.
        return AgoraLoginSignupInteractor(
            holder.elementAt(0, LifecycleOwner::class),
            scope.get<IAgoraLoginSignupRepository>(null, null),
            scope.get<FacebookLoginManager>(null, null),
            scope.get<ICheckersRepository>(null, null)
        )
    }
}
