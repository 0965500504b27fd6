/*
 * Declares the app's Koin bindings as a set of Module.() -> Unit blocks, each applied to a Koin
 * Module when the container is set up. Most bindings written out here use factory, so each lookup
 * builds a new object; the email manager uses single and is shared for the container's lifetime.
 * Constructor dependencies are pulled with get(), so a binding only resolves when the block that
 * provides that dependency is also loaded. Destructured lambda parameters are not taken from the
 * container: the caller must pass them with parametersOf, in the declared order and with matching
 * types.
 */
package com.evdedex.agoraimages.di

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.customviews.presenters.AIMediaDetailPresenter
import com.evdedex.agoraimages.data.exception.ErrorHandlerImpl
import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.repository.CollectionsRepository
import com.evdedex.agoraimages.data.repository.CommonMediaRepository
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.data.repository.IDiscoverRepository
import com.evdedex.agoraimages.data.repository.IPhonePrefixSearchRepository
import com.evdedex.agoraimages.data.repository.ITopMediasRepository
import com.evdedex.agoraimages.data.repository.IUserMediaRepository
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.data.repository.ParamsRepository
import com.evdedex.agoraimages.data.repository.PhonePrefixSearchRepository
import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.data.repository.SearchUserRepository
import com.evdedex.agoraimages.data.repository.StarsRepository
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.data.repository.UserRepository
import com.evdedex.agoraimages.domain.ErrorHandler
import com.evdedex.agoraimages.domain.interactor.EmailCheckerInteractor
import com.evdedex.agoraimages.domain.interactor.GalleryInteractor
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IEmailCheckerInteractor
import com.evdedex.agoraimages.domain.interactor.IMediaDetailViewInteractor
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor
import com.evdedex.agoraimages.domain.interactor.MediaDetailInteractor
import com.evdedex.agoraimages.domain.interactor.MediaListInteractor
import com.evdedex.agoraimages.domain.interactor.ParamsInteractor
import com.evdedex.agoraimages.domain.interactor.PhonePrefixSearchInteractor
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberFragment
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberPresenter
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhoneFragment
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhonePresenter
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.IPhonePrefixSearchFragment
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchPresenter
import com.evdedex.agoraimages.presentation.login.agoralogin.AIEditTextEmailManager
import com.evdedex.agoraimages.presentation.medialist.behavior.CollectionsMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.ContestPhaseMediaPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.ContestPhasesMediaPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.DiscoverMediaListPagination
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserFollowersListPagination
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserFollowsListPagination
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserSearchListPagination
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * GalleryInteractor is built only from the two values the caller passes, LifecycleOwner first and
 * then the pagination behavior, so a lookup without both parameters cannot build it.
 */
val galleryModuleBlock: Module.() -> Unit = {
    factory { (owner: LifecycleOwner, behavior: MediaListPaginationBehavior) ->
        GalleryInteractor(owner, behavior)
    }
}

/**
 * Binds the two repository interfaces to stored definition values, so a lookup by interface
 * returns whatever those definitions build, created anew on each request.
 */
val discoverModuleBlock: Module.() -> Unit = {
    factory<IDiscoverRepository>(definition = DiscoverRepositoryFactory)
    factory<ITopMediasRepository>(definition = TopMediasRepositoryFactory)
}

/**
 * Each ErrorHandler lookup gets its own ErrorHandlerImpl, so no handler state is shared between
 * callers.
 */
val errorModuleBlock: Module.() -> Unit = {
    factory<ErrorHandler> { ErrorHandlerImpl() }
}

/**
 * The interactor's dependency is resolved by the constructor's parameter type when it is
 * requested. AIEditTextEmailManager is a single, so it is created on first request and then
 * reused; its get() therefore resolves only once, and the context it keeps is the one registered
 * with androidContext at startup, which must be set or the lookup fails.
 */
val emailCheckerModuleBlock: Module.() -> Unit = {
    factory<IEmailCheckerInteractor> { EmailCheckerInteractor(get()) }
    single { AIEditTextEmailManager(androidContext(), get()) }
}

/**
 * Assigns an existing definition value to the shared Module.() -> Unit type, so it can be
 * registered exactly like the inline blocks.
 */
val guessTheWinnerModuleBlock: Module.() -> Unit = GuessTheWinnerModuleDefinition

/**
 * Every binding here is a factory, so each lookup builds a new instance.
 */
val mediaModuleBlock: Module.() -> Unit = {
    factory<CommonMediaRepository>(definition = CommonMediaRepositoryDefinition)
    factory<RelationshipRepository>(definition = RelationshipRepositoryFactory)
    factory<MediaDetailRepository>(definition = MediaDetailRepositoryFactory)
    factory<StarsRepository>(definition = StarsRepositoryFactory)
    factory<ParamsRepository>(definition = ParamsRepositoryFactory)
    factory<IDeviceRepository>(definition = IDeviceRepositoryFactory)
    factory<IMediaDetailViewInteractor>(definition = IMediaDetailViewInteractorFactory)
    factory<UserRepository>(definition = UserRepositoryDefinition)

    // The interactors take the caller's LifecycleOwner as their first parameter.
    factory<MediaDetailInteractor>(definition = MediaDetailInteractorDefinition)
    factory<AIMediaDetailPresenter>(definition = AIMediaDetailPresenterDefinition)

    factory<ParamsInteractor>(definition = ParamsInteractorDefinition)
    factory<IParamsInteractor>(definition = IParamsInteractorDefinition)

    factory<MediaListInteractor>(definition = MediaListInteractorFactory)
    factory<UserMediaRepository>(definition = UserMediaRepositoryFactory)
    factory<IUserMediaRepository>(definition = IUserMediaRepositoryFactory)
}

/**
 * Two separate factories build the same gateway class, one keyed by the concrete type and one by
 * AgoraReactiveGateway. A lookup by either type gets a fresh instance, and lookups by the two
 * types never share one.
 */
val networkModuleBlock: Module.() -> Unit = {
    factory {
        // The constructor takes no arguments, so nothing is resolved from the container for this
        // binding.
        AgoraReactiveRetrofitGateway()
    }
    factory<AgoraReactiveGateway> { AgoraReactiveRetrofitGateway() }
}

/**
 * Marked internal, so it is visible only within its compilation module. Factories without a type
 * argument are keyed by the constructed class, so callers request the concrete pagination type.
 * The user-list and contest paginations resolve their repository from the container on each
 * lookup. ContestPhasesMediaPagination also needs the caller to pass an id String; a lookup
 * without it cannot build the object.
 */
internal val paginationModuleBlock: Module.() -> Unit = {

    factory(definition = SearchMediaListPaginationFactory)

    factory(definition = ProfileGalleryMediaListPaginationFactory)

    factory { UserFollowersListPagination(get<RelationshipRepository>()) }

    factory { UserFollowsListPagination(get<RelationshipRepository>()) }

    factory { UserSearchListPagination(get<SearchUserRepository>()) }

    factory { ContestPhaseMediaPagination(get<ContestsRepository>()) }

    factory { (id: String) -> ContestPhasesMediaPagination(get<ContestsRepository>(), id) }

    factory { CollectionsMediaListPagination(get<CollectionsRepository>()) }

    factory { DiscoverMediaListPagination(get<IDiscoverRepository>()) }

    factory(definition = TopMediasListPaginationFactory)

    // The caller passes the last media date (or null) as its first parameter.
    factory(definition = PoweredGalleryMediaListPaginationFactory)

    factory(definition = PoweredMediasFeedPaginationFactory)

}

/**
 * Every presenter here takes its view and interactors from the caller rather than from the
 * container. For example, EditPhoneNumberPresenter expects the fragment, then the
 * ICheckerInteractor, then the IPhonePrefixSearchInteractor, in that order. Only the prefix
 * repository is built from the container, using androidContext(), and each
 * PhonePrefixSearchInteractor lookup builds a new repository for the LifecycleOwner it is given.
 */
val phoneNumberModuleBlock: Module.() -> Unit = {
    factory<VerifyPhonePresenter> { (inputView: VerifyPhoneFragment, interactor: ICheckerInteractor) ->
        VerifyPhonePresenter(inputView, interactor)
    }

    factory<EditPhoneNumberPresenter> { (editPhonePresenter: EditPhoneNumberFragment,
                                         getUserScreenProgressInteractor: ICheckerInteractor,
                                         countryCodeInteractor: IPhonePrefixSearchInteractor) ->
        EditPhoneNumberPresenter(editPhonePresenter, getUserScreenProgressInteractor, countryCodeInteractor)
    }

    factory<IPhonePrefixSearchRepository> { PhonePrefixSearchRepository(androidContext()) }

    factory<IPhonePrefixSearchInteractor> { (lifecycleOwner: LifecycleOwner) ->
        PhonePrefixSearchInteractor(lifecycleOwner, get<IPhonePrefixSearchRepository>())
    }

    factory<PhonePrefixSearchPresenter> { (view: IPhonePrefixSearchFragment,
                                           phonePrefixSearchInteractor: IPhonePrefixSearchInteractor) ->
        PhonePrefixSearchPresenter(view, phonePrefixSearchInteractor)
    }
}

/**
 * Like the guess-the-winner block, each of these lines assigns a definition value to the common
 * block type. The blocks can then be collected and applied uniformly; what each one registers is
 * decided entirely by the value assigned.
 */
val mappersModuleBlock: Module.() -> Unit = MappersModuleDefinition
val purchaseModuleBlock: Module.() -> Unit = PurchaseModuleDefinition
val searchModuleBlock: Module.() -> Unit = SearchModuleDefinition
val userModuleBlock: Module.() -> Unit = UserModuleDefinition
val uploadModuleBlock: Module.() -> Unit = UploadModuleDefinition
val levelsModuleBlock: Module.() -> Unit = LevelsModuleDefinition
val contestsModuleBlock: Module.() -> Unit = ContestsModule
val shareModuleBlock: Module.() -> Unit = ShareModuleDefinition
val thankYouModuleBlock: Module.() -> Unit = ThankYouModule
val signinModuleBlock: Module.() -> Unit = SigninModule
val recoverPasswordModuleBlock: Module.() -> Unit = RecoverPasswordModuleDefinition
val webViewModuleBlock: Module.() -> Unit = WebViewModuleDefinition
val walletModuleBlock: Module.() -> Unit = WalletModuleDefinition
val collectionsModuleBlock: Module.() -> Unit = CollectionsModule
/**
 * Last of the aliased blocks. Any new feature block can follow the same pattern: declare its
 * definition, then assign it here as a Module.() -> Unit.
 */
val powerMediaModuleBlock: Module.() -> Unit = PowerMediaModuleDefinition
