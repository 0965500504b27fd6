package com.evdedex.agoraimages.di

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.IPhonePrefixSearchRepository
import com.evdedex.agoraimages.data.repository.IPowerMediaRepository
import com.evdedex.agoraimages.data.repository.IWalletRepository
import com.evdedex.agoraimages.data.repository.PhonePrefixSearchRepository
import com.evdedex.agoraimages.data.repository.PowerMediasRepository
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.IUserInteractor
import com.evdedex.agoraimages.domain.interactor.PhonePrefixSearchInteractor
import com.evdedex.agoraimages.domain.interactor.PowerMediasInteractor
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberFragment
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberPresenter
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhonePresenter
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.IPhonePrefixSearchFragment
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchPresenter
import com.evdedex.agoraimages.presentation.power.PowerMediasDelegate
import com.evdedex.agoraimages.presentation.power.onboarding.IPowerMediasOnboardingView
import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingPresenter
import com.evdedex.agoraimages.presentation.power.userlist.IPoweredByUserListView
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each injection builds a fresh instance.
 */
val powerMediaModule = module {
    factory<IPowerMediaRepository> {
        PowerMediasRepository(get<AgoraReactiveGateway>())
    }

    // The params, wallet and UserPrefs bindings are declared in other modules; if one is missing,
    // the lookup fails only when this factory first runs.
    factory<IPowerMediasInteractor> {
        PowerMediasInteractor(
                get<IPowerMediaRepository>(),
                get<IParamsRepository>(),
                get<IWalletRepository>(),
                get<UserPrefs>())
    }

    // The view and interactor come from the caller's parametersOf, not from get(), so every
    // injection site must pass both in this order.
    factory<PowerMediasOnboardingPresenter> { (view: IPowerMediasOnboardingView, interactor: IPowerMediasInteractor) ->
        PowerMediasOnboardingPresenter(view, interactor)
    }

    factory<PowerMediasDelegate> { (context: Context) ->
        PowerMediasDelegate(context)
    }

    factory<PoweredByUserListPresenter> { (view: IPoweredByUserListView) ->
        PoweredByUserListPresenter(
                view,
                get<IPowerMediasInteractor>(),
                get<IUserInteractor>())
    }
}

val phoneNumberModule = module {
    factory<VerifyPhonePresenter> { verifyPhonePresenterFactory() }

    // Koin destructures parameters by position, so parametersOf must pass fragment, checker
    // interactor and prefix interactor in exactly this order.
    factory<EditPhoneNumberPresenter> { (editPhonePresenter: EditPhoneNumberFragment,
                                         getUserScreenProgressInteractor: ICheckerInteractor,
                                         countryCodeInteractor: IPhonePrefixSearchInteractor) ->
        EditPhoneNumberPresenter(editPhonePresenter, getUserScreenProgressInteractor, countryCodeInteractor)
    }

    // androidContext() throws unless the Koin start-up registered an Android context.
    factory<IPhonePrefixSearchRepository> { PhonePrefixSearchRepository(androidContext()) }

    // The lifecycle owner is a per-call parameter, so this stays a factory: each screen gets an
    // interactor bound to its own lifecycle instead of one shared instance.
    factory<IPhonePrefixSearchInteractor> { (lifecycleOwner: LifecycleOwner) ->
        PhonePrefixSearchInteractor(lifecycleOwner, get<IPhonePrefixSearchRepository>())
    }

    factory<PhonePrefixSearchPresenter> { (view: IPhonePrefixSearchFragment,
                                           phonePrefixSearchInteractor: IPhonePrefixSearchInteractor) ->
        PhonePrefixSearchPresenter(view, phonePrefixSearchInteractor)
    }
}
