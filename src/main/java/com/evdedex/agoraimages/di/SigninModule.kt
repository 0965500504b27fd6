/*
 * Registers the sign-in graph in a Koin module when invoked with it. Repositories wrap a gateway
 * resolved from the graph, interactors build on them, and GoogleSigninManager sits on top,
 * reaching its interactor through the interface binding. Definitions that take a LifecycleOwner
 * need it passed through parametersOf, and the manager hands its owner down. All bindings are
 * factories except the Facebook manager.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.AgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.data.repository.IAgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.ICheckersRepository
import com.evdedex.agoraimages.data.repository.ISignInRepository
import com.evdedex.agoraimages.data.repository.SignInRepository
import com.evdedex.agoraimages.domain.interactor.AgoraLoginSignupInteractor
import com.evdedex.agoraimages.domain.interactor.IAgoraLoginSignupInteractor
import com.evdedex.agoraimages.domain.interactor.ISigninGoogleInteractor
import com.evdedex.agoraimages.domain.interactor.SigninGoogleInteractor
import com.evdedex.agoraimages.facebook.FacebookLoginManager
import com.evdedex.agoraimages.google.GoogleSigninManager
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * Implementing Function1<Module, Unit> lets the object be passed wherever a (Module) -> Unit is
 * accepted, or called as SigninModule(module).
 */
object SigninModule : Function1<Module, Unit> {
    override operator fun invoke(module: Module) {
        module.factory<ISignInRepository> {
            SignInRepository(
                gateway = get()
            )
        }
        module.factory<IAgoraLoginSignupRepository> {
            AgoraLoginSignupRepository(
                gateway = get()
            )
        }
        module.factory<ICheckersRepository> {
            CheckersRepository(
                gateway = get()
            )
        }
        // As a single, one FacebookLoginManager is created on first resolution and shared by every
        // later request in the container.
        module.single<FacebookLoginManager>(definition = FacebookLoginManagerFactory)
        // Resolving this needs parametersOf(lifecycleOwner).
        module.factory<IAgoraLoginSignupInteractor>(definition = AgoraLoginSignupInteractorFactory)
        // Destructures the first resolution parameter as the LifecycleOwner, so resolving this
        // without parametersOf supplying one fails.
        module.factory<SigninGoogleInteractor> { (lifecycleOwner: LifecycleOwner) ->
            SigninGoogleInteractor(
                lifeCycleOwner = lifecycleOwner,
                signinRepository = get(),
                profileRepository = get(),
                userPrefs = get()
            )
        }
        // The same interactor is also resolvable through its interface
        module.factory<ISigninGoogleInteractor> { (lifecycleOwner: LifecycleOwner) ->
            SigninGoogleInteractor(
                lifeCycleOwner = lifecycleOwner,
                signinRepository = get(),
                profileRepository = get(),
                userPrefs = get()
            )
        }
        // Each fragment resolves its own manager, bound to the LifecycleOwner it passes.
        module.factory<GoogleSigninManager> { (lifecycleOwner: LifecycleOwner) ->
            GoogleSigninManager(
                owner = lifecycleOwner,
                interactor = get<ISigninGoogleInteractor> {
                    // Forwarding the same owner ties the interactor to the caller's lifecycle, and
                    // because it is a factory, each manager gets its own fresh interactor.
                    parametersOf(lifecycleOwner)
                }
            )
        }
    }
}
