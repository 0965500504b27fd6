package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.exception.ErrorHandlerImpl
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.GuessTheWinnerRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.data.repository.IDiscoverRepository
import com.evdedex.agoraimages.data.repository.IGuessTheWinnerRepository
import com.evdedex.agoraimages.data.repository.ITopMediasRepository
import com.evdedex.agoraimages.domain.ErrorHandler
import com.evdedex.agoraimages.domain.interactor.EmailCheckerInteractor
import com.evdedex.agoraimages.domain.interactor.GalleryInteractor
import com.evdedex.agoraimages.domain.interactor.GuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IEmailCheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerPresenter
import com.evdedex.agoraimages.presentation.guess.IGuessTheWinnerFragment
import com.evdedex.agoraimages.presentation.login.agoralogin.AIEditTextEmailManager
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val galleryModule = module {
    // Callers must pass parametersOf(owner, behavior) in this order; a new interactor is built per
    // request.
    factory { (owner: LifecycleOwner, behavior: MediaListPaginationBehavior) ->
        GalleryInteractor(owner, behavior)
    }
}

val discoverModule = module {
    factory<IDiscoverRepository> {
        // The second argument is resolved with the gateway passed as a definition parameter, so
        // its own definition must accept an AgoraReactiveGateway parameter.
        discoverRepositoryFactory(androidContext(), get {
            parametersOf(
                get<AgoraReactiveGateway>()
            )
        })
    }
    factory<ITopMediasRepository> {
        topMediasRepositoryFactory(androidContext(), get {
            parametersOf(
                get<AgoraReactiveGateway>()
            )
        })
    }
}

val errorModule = module {
    factory<ErrorHandler> { ErrorHandlerImpl() }
}

val emailCheckerModule = module {
    factory<IEmailCheckerInteractor> { EmailCheckerInteractor(get()) }
    // Kept as a single shared instance for the whole container, built once from androidContext()
    // and the email checker.
    single { AIEditTextEmailManager(androidContext(), get()) }
}

val guessTheWinnerModule = module {
    factory<IGuessTheWinnerRepository> { GuessTheWinnerRepository(get()) }
    // Only the LifecycleOwner comes from the caller; the remaining dependencies are resolved from
    // the container.
    factory<IGuessTheWinnerInteractor> { (owner: LifecycleOwner) ->
        GuessTheWinnerInteractor(
            owner,
            get(),
            get<IDeviceRepository>(),
            androidContext()
        )
    }
    // Needs view, interactor and walletInteractor passed in this order.
    factory { (view: IGuessTheWinnerFragment, interactor: IGuessTheWinnerInteractor, walletInteractor: IWalletInteractor) ->
        GuessTheWinnerPresenter(view, interactor, walletInteractor)
    }
}
