/*
 * Builds each screen fragment of the app together with its presenter and the interactors and
 * repositories behind it, so callers get back a fragment that is already wired. There are two
 * wiring styles. Some methods construct everything directly around a fresh
 * AgoraReactiveRetrofitGateway, which every repository made in that call shares. Others resolve
 * interactors and presenters from Koin through KoinJavaComponent, passing the fragment and other
 * values as definition parameters. In both styles the fragment is created first, because it is
 * handed to the interactors and presenter, and the presenter is attached last as an observer of
 * the fragment's lifecycle; a few methods return a bare fragment with no presenter.
 */
package com.evdedex.agoraimages.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.repository.AgoraLoginSignupRepository
import com.evdedex.agoraimages.data.repository.CheckersRepository
import com.evdedex.agoraimages.data.repository.CompleteProfileRepository
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.data.repository.ParamsRepository
import com.evdedex.agoraimages.data.repository.PurchaseRepository
import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.data.repository.SessionRepository
import com.evdedex.agoraimages.data.repository.UploadRepository
import com.evdedex.agoraimages.data.repository.UserMediaRepository
import com.evdedex.agoraimages.data.repository.UserProfileRepository
import com.evdedex.agoraimages.data.repository.WallRepository
import com.evdedex.agoraimages.data.repository.WalletRepository
import com.evdedex.agoraimages.domain.interactor.AgoraLoginSignupInteractor
import com.evdedex.agoraimages.domain.interactor.AgoraWelcomeProfileInteractor
import com.evdedex.agoraimages.domain.interactor.CheckerInteractor
import com.evdedex.agoraimages.domain.interactor.CompleteProfileInteractor
import com.evdedex.agoraimages.domain.interactor.ContestInteractor
import com.evdedex.agoraimages.domain.interactor.FollowInteractor
import com.evdedex.agoraimages.domain.interactor.GalleryInteractor
import com.evdedex.agoraimages.domain.interactor.ICheckerInteractor
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor
import com.evdedex.agoraimages.domain.interactor.IGuessTheWinnerInteractor
import com.evdedex.agoraimages.domain.interactor.IParamsInteractor
import com.evdedex.agoraimages.domain.interactor.IPhonePrefixSearchInteractor
import com.evdedex.agoraimages.domain.interactor.IPowerMediasInteractor
import com.evdedex.agoraimages.domain.interactor.IRecoverPasswordInteractor
import com.evdedex.agoraimages.domain.interactor.IUploadInteractor
import com.evdedex.agoraimages.domain.interactor.IWalletInteractor
import com.evdedex.agoraimages.domain.interactor.MediaDetailInteractor
import com.evdedex.agoraimages.domain.interactor.MediaListInteractor
import com.evdedex.agoraimages.domain.interactor.NotificationsInteractor
import com.evdedex.agoraimages.domain.interactor.NotificationsSettingsInteractor
import com.evdedex.agoraimages.domain.interactor.ParamsInteractor
import com.evdedex.agoraimages.domain.interactor.PurchaseInteractor
import com.evdedex.agoraimages.domain.interactor.SessionInteractor
import com.evdedex.agoraimages.domain.interactor.UploadInteractor
import com.evdedex.agoraimages.domain.interactor.UserListInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor
import com.evdedex.agoraimages.domain.interactor.WallInteractor
import com.evdedex.agoraimages.domain.interactor.WalletInteractor
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestPhaseKind
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.entitites.share.ShareEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.facebook.FacebookLoginManager
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import com.evdedex.agoraimages.presentation.collections.CollectionsFragment
import com.evdedex.agoraimages.presentation.collections.CollectionsPresenter
import com.evdedex.agoraimages.presentation.completeprofile.CompleteProfileFragment
import com.evdedex.agoraimages.presentation.completeprofile.CompleteProfilePresenter
import com.evdedex.agoraimages.presentation.contests.container.ContestContainerFragment
import com.evdedex.agoraimages.presentation.contests.container.ContestsContainerPresenter
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailPresenter
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestGalleryFragment
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestPhasesFragment
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestPhasesPresenter
import com.evdedex.agoraimages.presentation.contests.filterparticipants.FilterContestsFragment
import com.evdedex.agoraimages.presentation.contests.filterparticipants.FilterContestsPresenter
import com.evdedex.agoraimages.presentation.contests.list.ContestListFragment
import com.evdedex.agoraimages.presentation.contests.list.ContestListPresenter
import com.evdedex.agoraimages.presentation.credits.purchase.GetCreditsPurchaseFragment
import com.evdedex.agoraimages.presentation.credits.purchase.GetCreditsPurchasePresenter
import com.evdedex.agoraimages.presentation.discover.DiscoverContainerFragment
import com.evdedex.agoraimages.presentation.discover.DiscoverFragment
import com.evdedex.agoraimages.presentation.discover.DiscoverFragmentPresenter
import com.evdedex.agoraimages.presentation.discover.DiscoverResultsFragment
import com.evdedex.agoraimages.presentation.discover.RecyclerViewHeaderDecorator
import com.evdedex.agoraimages.presentation.editProfile.EditEmailFragment
import com.evdedex.agoraimages.presentation.editProfile.EditEmailPresenter
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberFragment
import com.evdedex.agoraimages.presentation.editProfile.EditPhoneNumberPresenter
import com.evdedex.agoraimages.presentation.editProfile.EditProfileFragment
import com.evdedex.agoraimages.presentation.editProfile.EditProfilePresenter
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhoneFragment
import com.evdedex.agoraimages.presentation.editProfile.VerifyPhonePresenter
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchFragment
import com.evdedex.agoraimages.presentation.editProfile.phoneNumber.PhonePrefixSearchPresenter
import com.evdedex.agoraimages.presentation.fullscreen.FullScreenMediaFragment
import com.evdedex.agoraimages.presentation.fullscreen.FullScreenVideoFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryPresenter
import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import com.evdedex.agoraimages.presentation.gallery.ProfileGalleryFragment
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerFragment
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerPresenter
import com.evdedex.agoraimages.presentation.inmaintenance.InMaintenanceFragment
import com.evdedex.agoraimages.presentation.inmaintenance.InMaintenancePresenter
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraLoginSignupFragment
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraLoginSignupPresenter
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordFragment
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordPresenter
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeFragment
import com.evdedex.agoraimages.presentation.login.welcomeprofile.WelcomeProfileFragment
import com.evdedex.agoraimages.presentation.login.welcomeprofile.WelcomeProfilePresenter
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailFragment
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailPresenter
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListPresenter
import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.presentation.notificationSettings.NotificationsSettingsFragment
import com.evdedex.agoraimages.presentation.notificationSettings.NotificationsSettingsPresenter
import com.evdedex.agoraimages.presentation.notifications.NotificationsFragment
import com.evdedex.agoraimages.presentation.notifications.NotificationsPresenter
import com.evdedex.agoraimages.presentation.power.confirmation.PowerMediasConfirmationFragment
import com.evdedex.agoraimages.presentation.power.feed.MediaListFragmentWithRefresh
import com.evdedex.agoraimages.presentation.power.gallery.PoweredMediasGalleryFragment
import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingFragment
import com.evdedex.agoraimages.presentation.power.onboarding.PowerMediasOnboardingPresenter
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListFragment
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListPresenter
import com.evdedex.agoraimages.presentation.profile.UserRelationshipsFragment
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment
import com.evdedex.agoraimages.presentation.profile.container.ProfilePresenter
import com.evdedex.agoraimages.presentation.profile.userlist.UserListFragment
import com.evdedex.agoraimages.presentation.profile.userlist.UserListPresenter
import com.evdedex.agoraimages.presentation.profile.userlist.UserListType
import com.evdedex.agoraimages.presentation.profile.userlist.behavior.UserListPaginationBehavior
import com.evdedex.agoraimages.presentation.settings.SettingsFragment
import com.evdedex.agoraimages.presentation.settings.SettingsPresenter
import com.evdedex.agoraimages.presentation.splash.RouterFragment
import com.evdedex.agoraimages.presentation.splash.RouterPresenter
import com.evdedex.agoraimages.presentation.subscriptions.SubscriptionsFragment
import com.evdedex.agoraimages.presentation.subscriptions.SubscriptionsPresenter
import com.evdedex.agoraimages.presentation.subscriptions.VerificationFragment
import com.evdedex.agoraimages.presentation.upload.UploadFragment
import com.evdedex.agoraimages.presentation.upload.UploadPresenter
import com.evdedex.agoraimages.presentation.wall.WallContainerFragment
import com.evdedex.agoraimages.presentation.wall.WallContainerPresenter
import com.evdedex.agoraimages.presentation.wall.WallFragment
import com.evdedex.agoraimages.presentation.wall.WallPresenter
import com.evdedex.agoraimages.presentation.webview.ParamWebViewFragment
import com.evdedex.agoraimages.presentation.webview.ParamWebViewPresenter
import com.evdedex.agoraimages.purchase.PurchaseManager
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Holds no fields, so its methods can be called in any order and from anywhere. Nothing built by
 * one call is reused by another, except for whatever Koin's own definitions choose to share.
 */
object ViewFactory {

    /**
     * The context is read only to build the PurchaseManager inside the purchase repository. All
     * six repositories share the one gateway made here. The presenter takes its interactors
     * positionally in the order checker, session, user profile, wallet, purchase, params, which is
     * not the order they are built in, so a change to its constructor must be matched here
     * argument by argument.
     */
    fun createRouter(context: Context): RouterFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = RouterFragment.newInstance()
        val checkerInteractor = CheckerInteractor(fragment, CheckersRepository(gateway))
        val userProfileInteractor = UserProfileInteractor(fragment, UserProfileRepository(gateway), UserMediaRepository(gateway))
        val purchaseInteractor = PurchaseInteractor(fragment, PurchaseRepository(gateway, PurchaseManager(context)))
        val sessionInteractor = SessionInteractor(fragment, SessionRepository(gateway))
        val paramsInteractor = ParamsInteractor(fragment, ParamsRepository(gateway))
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        // Adding the presenter as a lifecycle observer is the only link between fragment and
        // presenter. The fragment's Lifecycle keeps a reference to the observer, so the presenter
        // lives as long as the fragment and is notified as the fragment moves through its states.
        fragment.lifecycle.addObserver(
            RouterPresenter(fragment, checkerInteractor, sessionInteractor, userProfileInteractor, walletInteractor,
                purchaseInteractor, paramsInteractor))
        return fragment
    }

    /**
     * The header view is not added to the list's adapter. It is drawn through an item decorator
     * that is registered on the fragment before the presenter is attached, so it is in place
     * before any lifecycle-driven loading starts.
     */
    fun createWall(type: String, headerView: View): WallFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = WallFragment.newInstance(type)
        fragment.addItemDecorator(RecyclerViewHeaderDecorator(headerView))
        // The interactor receives the fragment, the literal 50 as given, and a wall repository
        // built on this call's gateway.
        val interactor = WallInteractor(fragment, 50, WallRepository(gateway))
        fragment.lifecycle.addObserver(WallPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Only a wallet interactor backs this container, so its presenter can reach wallet data and
     * nothing else through this wiring.
     */
    fun createWallContainer(): WallContainerFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = WallContainerFragment.newInstance()

        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        fragment.lifecycle.addObserver(WallContainerPresenter(fragment, walletInteractor))
        return fragment
    }

    /**
     * Built the same way as the wall container: one gateway, one wallet repository and one wallet
     * interactor feeding the discover presenter.
     */
    fun createDiscover() : DiscoverFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = DiscoverFragment.newInstance()
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        fragment.lifecycle.addObserver(DiscoverFragmentPresenter(fragment, walletInteractor))
        return fragment
    }

    /**
     * The interactor comes from Koin instead of being constructed here. The fragment is supplied
     * as the only definition parameter, so the resolved interactor is bound to this fragment
     * instance.
     */
    fun createNotifications(): NotificationsFragment {
        val fragment = NotificationsFragment.newInstance()
        // The null second argument is the Koin qualifier, which selects the definition registered
        // without a name. The lambda is Koin's parameters supplier and is evaluated when the
        // definition is built. If no definition is registered for the type, Koin throws at this
        // call instead of returning null.
        val interactor: NotificationsInteractor = KoinJavaComponent.get(NotificationsInteractor::class.java, null) {
            parametersOf(fragment)
        }
        fragment.lifecycle.addObserver(NotificationsPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Same pattern as the notifications screen: Koin resolves the settings interactor with the
     * fragment as its parameter, and the presenter is then constructed directly around it.
     */
    fun createNotificationSettings(): NotificationsSettingsFragment {
        val fragment = NotificationsSettingsFragment.newInstance()
        val interactor: NotificationsSettingsInteractor = KoinJavaComponent.get(NotificationsSettingsInteractor::class.java, null) {
            parametersOf(fragment)
        }
        fragment.lifecycle.addObserver(NotificationsSettingsPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Both interactors are resolved separately, each receiving the same fragment as its parameter.
     * The presenter is also resolved from Koin and receives the fragment, the checker interactor
     * and the prefix search interactor in that order, so the definition must read its parameters
     * in the same order.
     */
    fun createPhoneNumberFragment(): EditPhoneNumberFragment {
        val fragment = EditPhoneNumberFragment.newInstance()
        val interactor: ICheckerInteractor = KoinJavaComponent.get(ICheckerInteractor::class.java, null) {
            parametersOf(fragment)
        }
        val searchInteractor: IPhonePrefixSearchInteractor = KoinJavaComponent.get(IPhonePrefixSearchInteractor::class.java, null) {
            parametersOf(fragment)
        }
        val presenter: EditPhoneNumberPresenter = KoinJavaComponent.get(EditPhoneNumberPresenter::class.java, null) { parametersOf(fragment, interactor, searchInteractor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * The phone and request id only go into the fragment's arguments; neither the interactor nor
     * the presenter receives them from this method, so they can reach those objects only through
     * the fragment.
     */
    fun createVerifyPhoneFragment(phone: String, requestId: String): VerifyPhoneFragment {
        val fragment = VerifyPhoneFragment.newInstance(phone, requestId)
        val interactor: ICheckerInteractor = KoinJavaComponent.get(ICheckerInteractor::class.java, null) { parametersOf(fragment) }
        val presenter: VerifyPhonePresenter = KoinJavaComponent.get(VerifyPhonePresenter::class.java, null) { parametersOf(fragment, interactor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * A caller may pass an existing fragment, such as one the system restored, in place of the
     * default new instance. A new interactor and presenter are then resolved and attached to that
     * instance's lifecycle.
     */
    fun createPhoneNumberPrefixSearchFragment(fragment: PhonePrefixSearchFragment = PhonePrefixSearchFragment.newInstance()): PhonePrefixSearchFragment {
        val interactor: IPhonePrefixSearchInteractor = KoinJavaComponent.get(IPhonePrefixSearchInteractor::class.java, null) { parametersOf(fragment) }
        val presenter: PhonePrefixSearchPresenter = KoinJavaComponent.get(PhonePrefixSearchPresenter::class.java, null) { parametersOf(fragment, interactor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * The award and media ids are read only by the default expression for the fragment. When a
     * caller passes its own fragment, both ids are ignored and the fragment's own arguments apply.
     * The wallet interactor is resolved by its interface and bound to the same fragment.
     */
    fun createGuessTheWinnerFragment(awardId: String, mediaId: String,
                                     fragment: GuessTheWinnerFragment = GuessTheWinnerFragment.newInstance(awardId, mediaId)): GuessTheWinnerFragment {
        val interactor: IGuessTheWinnerInteractor = KoinJavaComponent.get(IGuessTheWinnerInteractor::class.java, null) { parametersOf(fragment) }
        val walletInteractor: IWalletInteractor = KoinJavaComponent.get(IWalletInteractor::class.java, null) { parametersOf(fragment) }
        val presenter: GuessTheWinnerPresenter = KoinJavaComponent.get(GuessTheWinnerPresenter::class.java, null) { parametersOf(fragment, interactor, walletInteractor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * The user preferences object is handed only to the profile completion interactor. That
     * interactor and the upload interactor share one gateway. As elsewhere, a fragment passed in
     * replaces the default new instance and receives the new presenter.
     */
    fun createCompleteData(userPrefs: UserPrefs, fragment: CompleteProfileFragment = CompleteProfileFragment.newInstance()): CompleteProfileFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        fragment.lifecycle.addObserver(CompleteProfilePresenter(fragment,
                CompleteProfileInteractor(fragment, CompleteProfileRepository(gateway), userPrefs),
                UploadInteractor(fragment, UploadRepository(gateway))))
        return fragment
    }

    /**
     * Returns a plain fragment; nothing is attached to its lifecycle, so no presenter drives it
     * from here.
     */
    fun createWelcome(): WelcomeFragment {
        return WelcomeFragment.newInstance()
    }

    /**
     * Login and signup are wired identically; the only difference is the type constant given to
     * newInstance. The interactor gets a login repository, a Facebook login manager and a checkers
     * repository, and both repositories share this call's gateway.
     */
    fun createLogin(): AgoraLoginSignupFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = AgoraLoginSignupFragment.newInstance(WelcomeActivity.TYPE_LOGIN)
        val interactor = AgoraLoginSignupInteractor(fragment, AgoraLoginSignupRepository(gateway), FacebookLoginManager(), CheckersRepository(gateway))
        fragment.lifecycle.addObserver(AgoraLoginSignupPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Mirrors the login method with the signup type constant, so any change to the interactor's
     * constructor has to be made in both places.
     */
    fun createSignup(): AgoraLoginSignupFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = AgoraLoginSignupFragment.newInstance(WelcomeActivity.TYPE_SIGNUP)
        val interactor = AgoraLoginSignupInteractor(fragment, AgoraLoginSignupRepository(gateway), FacebookLoginManager(), CheckersRepository(gateway))
        fragment.lifecycle.addObserver(AgoraLoginSignupPresenter(fragment, interactor))
        return fragment
    }

    /**
     * The pair is passed straight to the fragment; the interactor and presenter do not receive it
     * here. The overload without the pair builds exactly the same interactor and presenter.
     */
    fun createWelcomeProfile(userDataPair: Pair<String, String>): WelcomeProfileFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = WelcomeProfileFragment.newInstance(userDataPair)
        val interactor = AgoraWelcomeProfileInteractor(fragment, AgoraLoginSignupRepository(gateway))
        fragment.lifecycle.addObserver(WelcomeProfilePresenter(fragment, interactor))
        return fragment
    }

    /**
     * Takes no user data and calls the fragment's no-argument newInstance; everything else is
     * built as in the overload above.
     */
    fun createWelcomeProfile(): WelcomeProfileFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = WelcomeProfileFragment.newInstance()
        val interactor = AgoraWelcomeProfileInteractor(fragment, AgoraLoginSignupRepository(gateway))
        fragment.lifecycle.addObserver(WelcomeProfilePresenter(fragment, interactor))
        return fragment
    }

    /**
     * Both the interactor and the presenter come from Koin. The presenter's parameters are the
     * fragment and then the interactor, so the definition must read them in that order.
     */
    fun createRecoverPassword(): RecoverPasswordFragment {
        val fragment = RecoverPasswordFragment.newInstance()
        val interactor: IRecoverPasswordInteractor = KoinJavaComponent.get(IRecoverPasswordInteractor::class.java, null) { parametersOf(fragment) }
        val presenter: RecoverPasswordPresenter = KoinJavaComponent.get(RecoverPasswordPresenter::class.java, null) { parametersOf(fragment, interactor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * Both entities may be null and are handed to the fragment unchanged. A fragment restored by
     * the system is passed in to get its presenter again.
     */
    fun createUpload(contestEntity: ContestEntity? = null, mediaEntity: MediaDetailEntity? = null,
                     fragment: UploadFragment = UploadFragment.newInstance(contestEntity, mediaEntity)): UploadFragment {
        // The upload interactor is resolved by its interface and the profile interactor by its
        // concrete class, each bound to the fragment. Both go to the presenter after the fragment.
        // If the passed fragment already has an observer, this adds a second one.
        val interactor: IUploadInteractor = KoinJavaComponent.get(IUploadInteractor::class.java, null) { parametersOf(fragment) }
        val profileInteractor: UserProfileInteractor = KoinJavaComponent.get(UserProfileInteractor::class.java, null) { parametersOf(fragment) }
        val presenter: UploadPresenter = KoinJavaComponent.get(UploadPresenter::class.java, null) { parametersOf(fragment, interactor, profileInteractor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * Verification defaults to not requested, and the flag only reaches the fragment.
     * UserPrefs.getInstance is called with fragment.context as it stands when this method runs,
     * before the fragment has been handed back to the caller.
     */
    fun createEditProfile(isVerificationRequested: Boolean = false): EditProfileFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = EditProfileFragment.newInstance(isVerificationRequested)
        fragment.lifecycle.addObserver(EditProfilePresenter(fragment, UserProfileInteractor(fragment,
            UserProfileRepository(gateway), UserMediaRepository(gateway)), UploadInteractor(fragment, UploadRepository(gateway)), UserPrefs.getInstance(fragment.context)))
        return fragment
    }

    /**
     * The user profile interactor combines a profile repository and a user media repository that
     * share this call's gateway; only that interactor backs the email editor.
     */
    fun createEditEmail(): EditEmailFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = EditEmailFragment.newInstance()
        val interactor = UserProfileInteractor(fragment, UserProfileRepository(gateway), UserMediaRepository(gateway))
        fragment.lifecycle.addObserver(EditEmailPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Convenience overload for callers with no originating contest; it forwards null for the
     * contest, so the result equals createGetCredits(null, context).
     */
    fun createGetCredits(context: Context): GetCreditsPurchaseFragment {
        return createGetCredits(null, context)
    }

    /**
     * The context is used only to build the PurchaseManager. The optional contest reaches only the
     * fragment. Wallet, params and purchase repositories all share one gateway, and the presenter
     * takes the purchase, wallet and params interactors in that order.
     */
    fun createGetCredits(comesFromContest: ContestEntity?, context: Context): GetCreditsPurchaseFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val purchaseManager = PurchaseManager(context)
        val fragment = GetCreditsPurchaseFragment.newInstance(comesFromContest)
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        val paramsInteractor = ParamsInteractor(fragment, ParamsRepository(gateway))
        val purchaseInteractor = PurchaseInteractor(fragment, PurchaseRepository(gateway, purchaseManager))
        fragment.lifecycle.addObserver(GetCreditsPurchasePresenter(fragment,
                purchaseInteractor,
                walletInteractor,
                paramsInteractor))
        return fragment
    }

    /**
     * Uses the same purchase wiring as the credits screen but with only a purchase interactor. A
     * new PurchaseManager is built from the context on every call.
     */
    fun createGetSubscriptions(context: Context): SubscriptionsFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val purchaseManager = PurchaseManager(context)
        val fragment = SubscriptionsFragment.newInstance()
        val purchaseInteractor = PurchaseInteractor(fragment, PurchaseRepository(gateway, purchaseManager))
        fragment.lifecycle.addObserver(SubscriptionsPresenter(fragment,
                purchaseInteractor))
        return fragment
    }

    /**
     * Calls the constructor directly rather than a newInstance factory, so the fragment starts
     * with no arguments, and no presenter is attached.
     */
    fun createVerifyAccount(): VerificationFragment {
        return VerificationFragment()
    }

    /**
     * A null user id selects the no-argument newInstance overload; any other value is passed
     * through. For example, calling with "abc" gives newInstance("abc"), while calling with null
     * gives newInstance(). Follow, wallet and profile interactors share one gateway.
     */
    fun createProfileFragment(userId: String?): ProfileFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = if (userId != null) ProfileFragment.newInstance(userId) else ProfileFragment.newInstance()
        val followInteractor = FollowInteractor(fragment, RelationshipRepository(gateway))
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        val userProfileInteractor = UserProfileInteractor(fragment, UserProfileRepository(gateway), UserMediaRepository(gateway))
        fragment.lifecycle.addObserver(ProfilePresenter(fragment, followInteractor, walletInteractor, userProfileInteractor))
        return fragment
    }

    /**
     * The user entity reaches only the fragment; the presenter gets just the session interactor
     * built on this call's gateway.
     */
    fun createSettingsFragment(userEntity: UserProfileEntity): SettingsFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = SettingsFragment.newInstance(userEntity)
        val sessionInteractor = SessionInteractor(fragment, SessionRepository(gateway))
        fragment.lifecycle.addObserver(SettingsPresenter(fragment, sessionInteractor))
        return fragment
    }

    /**
     * Builds the contest interactor directly rather than through Koin, unlike the contest list and
     * filter screens that resolve the same class from Koin.
     */
    fun createPhasesContest(contestEntity: ContestEntity): ContestPhasesFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = ContestPhasesFragment.newInstance(contestEntity)
        val interactor = ContestInteractor(fragment, ContestsRepository(gateway))
        fragment.lifecycle.addObserver(ContestPhasesPresenter(fragment, interactor))
        return fragment
    }

    /**
     * The container's presenter depends only on wallet data; any child screens are not wired here.
     */
    fun createContainerContests(): ContestContainerFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = ContestContainerFragment.newInstance()
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        fragment.lifecycle.addObserver(ContestsContainerPresenter(fragment, walletInteractor))
        return fragment
    }

    /**
     * Both strings go into the fragment's arguments. The contest interactor is resolved from Koin
     * by its concrete class with the fragment as parameter, and the presenter is constructed
     * directly.
     */
    fun createListContests(status: String, videoPlayerManager: String): ContestListFragment {
        val fragment = ContestListFragment.newInstance(status, videoPlayerManager)
        val interactor: ContestInteractor = KoinJavaComponent.get(ContestInteractor::class.java, null) { parametersOf(fragment) }
        fragment.lifecycle.addObserver(ContestListPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Same resolution as the contest list; each call gets an interactor bound to its own fragment.
     */
    fun createFilterContests(): FilterContestsFragment {
        val fragment = FilterContestsFragment.newInstance()
        val interactor: ContestInteractor = KoinJavaComponent.get(ContestInteractor::class.java, null) { parametersOf(fragment) }
        fragment.lifecycle.addObserver(FilterContestsPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Takes the whole contest entity; the overload below takes only an id. Both build identical
     * contest and wallet interactors on one shared gateway.
     */
    fun createDetailContest(contest: ContestEntity): ContestDetailFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = ContestDetailFragment.newInstance(contest)
        val contestInteractor = ContestInteractor(fragment, ContestsRepository(gateway))
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        fragment.lifecycle.addObserver(ContestDetailPresenter(fragment, contestInteractor, walletInteractor))
        return fragment
    }

    /**
     * Differs from the overload above only in the value handed to newInstance; the presenter
     * wiring is the same, so changes to it must be made in both.
     */
    fun createDetailContest(contestId: String): ContestDetailFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val fragment = ContestDetailFragment.newInstance(contestId)
        val contestInteractor = ContestInteractor(fragment, ContestsRepository(gateway))
        val walletInteractor = WalletInteractor(fragment, WalletRepository(gateway))
        fragment.lifecycle.addObserver(ContestDetailPresenter(fragment, contestInteractor, walletInteractor))
        return fragment
    }

    /**
     * Width and height default to 0 and the media and title to null; all five are passed unchanged
     * to the fragment, and the interactor comes from Koin bound to the fragment.
     */
    fun createMediaDetail(mediaId: String, photoWidth: Int = 0, photoHeight: Int = 0, media: MediaDetailEntity? = null, title: String? = null): MediaDetailFragment {
        val fragment = MediaDetailFragment.newInstance(mediaId, photoWidth, photoHeight, media, title)
        val interactor: MediaDetailInteractor = KoinJavaComponent.get(MediaDetailInteractor::class.java, null) { parametersOf(fragment) }
        fragment.lifecycle.addObserver(MediaDetailPresenter(fragment, interactor))
        return fragment
    }

    /**
     * The gallery type is fixed at 4 here. Koin receives two parameters, the fragment and the
     * search pagination behavior, and they must stay in that order for the gallery interactor's
     * definition.
     */
    fun createHashtagGalleryByKeyword(keyword: String): GalleryScreenFragment {
        val fragment = GalleryScreenFragment.newInstance(keyword, galleryType = 4)
        val interactor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) { parametersOf(fragment, PaginationBehaviorFactory.getSearchPaginationBehavior()) }
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, interactor))
        return fragment
    }

    /**
     * The collection id is used twice: as the fragment's first argument and as the key for the
     * collection media pagination behavior, so both refer to the same collection. The gallery also
     * gets a dedicated empty-state layout and the edit flag.
     */
    fun createCollectionGallery(collection: CollectionEntity, title: String, showEditCollection: Boolean): GalleryScreenFragment {
        val fragment = GalleryScreenFragment.newInstance(collection.id, title,
                galleryType = 5, emptyViewResId = R.layout.empty_view_collection_gallery,
                collection = collection, showEditCollection = showEditCollection)
        val interactor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) { parametersOf(fragment, PaginationBehaviorFactory.getCollectionMediasPaginationBehaviour(collection.id)) }
        val collectionsInteractor: ICollectionsInteractor = KoinJavaComponent.get(ICollectionsInteractor::class.java, null) { parametersOf(fragment) }
        // Unlike the other gallery screens, this presenter also receives a collections interactor
        // as a third argument, resolved from Koin and bound to the same fragment.
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, interactor, collectionsInteractor))
        return fragment
    }

    /**
     * Returns null when the contest has no phase whose kind equals the participating kind, and no
     * fragment or Koin lookup happens then. Otherwise firstOrNull takes the first match: with
     * phases of kinds voting, participating and participating, the first participating phase's id
     * is used.
     */
    fun createContestSubmissionsGallery(contest: ContestEntity, title: String? = null): GalleryScreenFragment? {
        val participatingPhase = contest.phases.firstOrNull { it.kind == ContestPhaseKind.PARTICIPATING.kind } ?: return null
        val fragment = GalleryScreenFragment.newInstance(participatingPhase.id,
                contest.title, title, galleryType = 3)
        val galleryInteractor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) {
            parametersOf(fragment, PaginationBehaviorFactory.getContestPhaseMediaPaginationBehavior())
        }
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, galleryInteractor))
        return fragment
    }

    /**
     * A null user id is passed through to the fragment unchanged; the pagination behavior is the
     * profile gallery one from the factory.
     */
    fun createProfileGallery(userId: String?): ProfileGalleryFragment {
        val fragment = ProfileGalleryFragment.newInstance(userId)
        val galleryInteractor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) {
            parametersOf(fragment, PaginationBehaviorFactory.getProfileGalleryPaginationBehavior())
        }
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, galleryInteractor))
        return fragment
    }

    /**
     * The pagination behavior may be null and is given both to the fragment and to the interactor,
     * so the two share one instance. Because titleResId and mediaCount have no defaults but follow
     * defaulted parameters, a caller that omits any earlier optional argument must name these two.
     */
    fun createContestGallery(phaseId: String, mediaListPaginationBehavior: MediaListPaginationBehavior?, emptyStateViewId: Int? = null, title: String? = null, sectionTitle: String? = null, titleResId: Int, mediaCount: Int, shareData: ShareEntity? = null, contest: ContestEntity? = null): ContestGalleryFragment {
        val fragment = ContestGalleryFragment.newInstance(phaseId, emptyStateViewId, title, sectionTitle, titleResId, mediaCount, shareData, contest)
        fragment.paginationBehavior = mediaListPaginationBehavior
        val interactor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) {
            parametersOf(fragment, mediaListPaginationBehavior)
        }
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, interactor))
        return fragment
    }

    /**
     * Returns a screen-level media list. Most arguments are optional and are forwarded by name to
     * the fragment factory.
     */
    fun createMediaListScreen(medias: ArrayList<out MediaDetailEntity>,
                              mediaId: String? = null,
                              requestData: SearchMediaRequestModel? = null,
                              title: String? = null,
                              paginationBehavior: MediaListPaginationBehavior?,
                              actionsType: Int = 1,
                              contestPhase: PhaseEntity? = null,
                              votedMediaId: String? = null,
                              shareData: ShareEntity? = null,
                              contestEntity: ContestEntity? = null,
                              scene: String? = null,
                              collection: CollectionEntity? = null): MediaListScreenFragment {
        // Pagination is flagged on exactly when a behavior is supplied. The limit falls back to 50
        // when requestData or its limit is null: with requestData null, the keyword and last media
        // id are null, the limit is 50, and pagination is on only if a behavior was passed.
        val fragment = MediaListScreenFragment.NewMediaListInstance.newInstance(mediaId, title, medias, requestData?.keyword,
                paginationBehavior != null, requestData?.limit ?: 50, requestData?.lastMediaId,
                actionsType = actionsType, contestPhase = contestPhase, votedMediaId = votedMediaId, shareData = shareData,
                contestEntity = contestEntity, scene = scene, collection = collection)
        // The possibly null pagination behavior is given to Koin together with the fragment, in
        // that order.
        val interactor: MediaListInteractor = KoinJavaComponent.get(MediaListInteractor::class.java, null) {
            parametersOf(fragment, paginationBehavior)
        }
        // The user profile interactor is built directly on a new gateway rather than resolved from
        // Koin, so it shares nothing with the Koin-provided media list interactor.
        val agoraReactiveRetrofitGateway = AgoraReactiveRetrofitGateway()
        val userInteractor = UserProfileInteractor(fragment, UserProfileRepository(agoraReactiveRetrofitGateway), UserMediaRepository(agoraReactiveRetrofitGateway))
        fragment.lifecycle.addObserver(MediaListPresenter(fragment, interactor, userInteractor))
        return fragment
    }

    /**
     * Only the keyword is read from the request model. The fragment starts with no media id, an
     * empty title, an empty list and the pagination flag false, while the given pagination
     * behavior still goes to the interactor. Limit and last media id are left to newInstance's
     * defaults.
     */
    fun createContestPhaseMediaListFromDeeplink(requestModel: SearchMediaRequestModel,
                                                paginationBehavior: MediaListPaginationBehavior,
                                                actionsType: Int): MediaListScreenFragment {
        val fragment = MediaListScreenFragment.NewMediaListInstance.newInstance(null, "", ArrayList(),
                requestModel.keyword,
                false, actionsType = actionsType)
        val interactor: MediaListInteractor = KoinJavaComponent.get(MediaListInteractor::class.java, null) {
            parametersOf(fragment, paginationBehavior)
        }
        val agoraReactiveRetrofitGateway = AgoraReactiveRetrofitGateway()
        val userInteractor = UserProfileInteractor(fragment, UserProfileRepository(agoraReactiveRetrofitGateway), UserMediaRepository(agoraReactiveRetrofitGateway))
        fragment.lifecycle.addObserver(MediaListPresenter(fragment, interactor, userInteractor))
        return fragment
    }

    /**
     * Public entry point that forwards every argument positionally to the private builder below.
     * Both declare the same defaults, so a default changed in one and not the other has no effect
     * through this path.
     */
    fun createMediaList(medias: ArrayList<out MediaDetailEntity>,
                        mediaId: String?,
                        title: String?,
                        showUser: Boolean = true,
                        emptyStateViewId: Int = 0,
                        actionsType: Int = 1,
                        contestPhase: PhaseEntity? = null,
                        votedMediaId: String? = null,
                        contestEntity: ContestEntity? = null,
                        contestVotingDetail: ContestVotingDetailEntity? = null): MediaListFragment {
        return createVotingMediaList(medias, mediaId, title, showUser, emptyStateViewId, actionsType, contestPhase,
                votedMediaId, contestEntity, contestVotingDetail)
    }

    private fun createVotingMediaList(medias: ArrayList<out MediaDetailEntity>,
                                      mediaId: String?,
                                      title: String?,
                                      showUser: Boolean = true,
                                      emptyStateViewId: Int = 0,
                                      actionsType: Int = 1,
                                      contestPhase: PhaseEntity? = null,
                                      votedMediaId: String? = null,
                                      contestEntity: ContestEntity? = null,
                                      contestVotingDetail: ContestVotingDetailEntity? = null): MediaListFragment {
        // All optional values are passed by name, so the fragment factory's parameter order does
        // not matter here.
        val fragment = MediaListFragment.newInstance(mediaId, title, medias,
                showUser = showUser,
                emptyViewResId = emptyStateViewId,
                actionsType = actionsType,
                contestPhase = contestPhase,
                votedMediaId = votedMediaId,
                contestEntity = contestEntity,
                contestVoting = contestVotingDetail)
        // The interactor is constructed with only the fragment, with no pagination behavior and
        // not through Koin, unlike the other media list methods.
        val interactor = MediaListInteractor(fragment)
        val agoraReactiveRetrofitGateway = AgoraReactiveRetrofitGateway()
        //TODO: We need to find a better way to initialize the interactors and presenters
        val userInteractor = UserProfileInteractor(fragment, UserProfileRepository(agoraReactiveRetrofitGateway), UserMediaRepository(agoraReactiveRetrofitGateway))
        fragment.lifecycle.addObserver(MediaListPresenter(fragment, interactor, userInteractor))
        return fragment
    }

    /**
     * The bundle is handed to the fragment unchanged; no interactor or presenter is created here.
     */
    fun createUserRelationshipsFragment(args: Bundle): UserRelationshipsFragment {
        return UserRelationshipsFragment.newInstance(args)
    }

    /**
     * The fragment is created with pagination enabled and the user id, and the interactor is
     * resolved from Koin with the fragment and the caller's pagination behavior. The local named
     * paginationBehavior holds that interactor.
     */
    fun createUserFollowsListFragment(userId: String, userListPaginationBehavior: UserListPaginationBehavior): UserListFragment {
        val fragment = UserListFragment.newInstance(true, userId)
        val paginationBehavior: UserListInteractor = KoinJavaComponent.get(UserListInteractor::class.java, null) { parametersOf(fragment, userListPaginationBehavior) }
        fragment.lifecycle.addObserver(UserListPresenter(fragment, paginationBehavior))
        return fragment
    }

    /**
     * Built exactly as the follows list; the pagination behavior supplied by the caller is the
     * only input that differs between the two methods.
     */
    fun createUserFollowersListFragment(userId: String, userListPaginationBehavior: UserListPaginationBehavior): UserListFragment {
        val fragment = UserListFragment.newInstance(true, userId)
        val paginationBehavior: UserListInteractor = KoinJavaComponent.get(UserListInteractor::class.java, null) { parametersOf(fragment, userListPaginationBehavior) }
        fragment.lifecycle.addObserver(UserListPresenter(fragment, paginationBehavior))
        return fragment
    }

    /**
     * A caller may pass an existing fragment in place of the default new instance; a params
     * interactor on a fresh gateway is then attached through a new presenter.
     */
    fun createInMaintenanceFragment(fragment: InMaintenanceFragment = InMaintenanceFragment.newInstance()): InMaintenanceFragment {
        val gateway = AgoraReactiveRetrofitGateway()
        val interactor = ParamsInteractor(fragment, ParamsRepository(gateway))
        fragment.lifecycle.addObserver(InMaintenancePresenter(fragment, interactor))
        return fragment
    }

    /**
     * Bare fragment holding only the media URL; no presenter is attached.
     */
    fun createFullScreenMediaFragment(mediaUrl: String) : FullScreenMediaFragment {
        return FullScreenMediaFragment.newInstance(mediaUrl)
    }

    /**
     * Bare fragment built from the video entity and its index; nothing observes its lifecycle from
     * here.
     */
    fun createFullScreenVideoFragment(video: WallItemVideoEntity, index: Int) : FullScreenVideoFragment {
        return FullScreenVideoFragment.newInstance(video, index)
    }

    /**
     * The key and title go only to the fragment. The params interactor is resolved by its
     * interface and passed with the fragment to the presenter's Koin definition.
     */
    fun createParamWebView(key: String, title: String): ParamWebViewFragment {
        val fragment = ParamWebViewFragment.newInstance(key, title)
        val webViewInteractor: IParamsInteractor = KoinJavaComponent.get(IParamsInteractor::class.java, null) { parametersOf(fragment) }
        val webViewPresenter: ParamWebViewPresenter = KoinJavaComponent.get(ParamWebViewPresenter::class.java, null) { parametersOf(fragment, webViewInteractor) }
        fragment.lifecycle.addObserver(webViewPresenter)
        return fragment
    }

    /**
     * A null user id is passed through unchanged. Interactor and presenter both come from Koin,
     * the presenter receiving the fragment and then the interactor.
     */
    fun createCollectionsFragment(userId: String?): CollectionsFragment {
        val fragment = CollectionsFragment.newInstance(userId)
        val interactor: ICollectionsInteractor = KoinJavaComponent.get(ICollectionsInteractor::class.java, null) { parametersOf(fragment) }
        val presenter: CollectionsPresenter = KoinJavaComponent.get(CollectionsPresenter::class.java, null) { parametersOf(fragment, interactor) }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * Returns the container with no presenter attached.
     */
    fun createDiscoverContainerFragment(): DiscoverContainerFragment {
        return DiscoverContainerFragment.newInstance()
    }

    /**
     * The pagination behavior comes from the factory, not from the caller, and pagination is
     * always flagged on. Because requestData is non-null here, its limit and last media id are
     * read directly with no fallback, and the whole request model is also passed to the fragment.
     */
    fun createDiscoverAllParticipantsFragment(medias: ArrayList<out MediaDetailEntity>,
                                              mediaId: String?,
                                              requestData: SearchMediaRequestModel,
                                              title: String?,
                                              showUser: Boolean = true,
                                              actionsType: Int = 1,
                                              headerView: View): MediaListFragment {
        val discoverMediasPaginationBehaviour = PaginationBehaviorFactory.getDiscoverMediasPaginationBehaviour()
        val fragment = MediaListFragmentWithRefresh.newInstance(mediaId, title, medias, requestData.keyword,
                true, requestData.limit, requestData.lastMediaId, actionsType, null,
                null, contestEntity = null, requestModel = requestData)
        val interactor: MediaListInteractor = KoinJavaComponent.get(MediaListInteractor::class.java, null) {
            parametersOf(fragment, discoverMediasPaginationBehaviour)
        }
        //TODO: We need to find a better way to initialize the interactors and presenters
        val agoraReactiveRetrofitGateway = AgoraReactiveRetrofitGateway()
        val userInteractor = UserProfileInteractor(fragment, UserProfileRepository(agoraReactiveRetrofitGateway), UserMediaRepository(agoraReactiveRetrofitGateway))
        // The header decorator is registered before the presenter is attached, as on the wall
        // screen, so the header is in place before any lifecycle-driven loading.
        fragment.addItemDecorator(RecyclerViewHeaderDecorator(headerView))
        fragment.lifecycle.addObserver(MediaListPresenter(fragment, interactor, userInteractor))
        return fragment
    }

    /**
     * Bare results fragment holding only the query string.
     */
    fun createDiscoverResultsFragment(query: String) : DiscoverResultsFragment {
        return DiscoverResultsFragment.newInstance(query)
    }

    /**
     * A null media type becomes a null value for the fragment. One top medias pagination behavior
     * instance is set on the fragment and also given to the interactor, so both see the same
     * pagination state.
     */
    fun createDiscoverGallery(keyword: String, shareData: ShareEntity? = null, mediaType: MediaType? = null): GalleryFragment {
        val paginationBehavior = PaginationBehaviorFactory.getTopMediasPaginationBehaviour()
        val fragment = GalleryFragment.newInstance(keyword, R.layout.empty_view_search, shareData = shareData, galleryType = 6, mediaType = mediaType?.value)
        fragment.paginationBehavior = paginationBehavior
        val galleryInteractor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) {
            parametersOf(fragment, paginationBehavior)
        }
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, galleryInteractor))
        return fragment
    }

    /**
     * The term and an enabled pagination flag are written into a new bundle under the fragment's
     * own keys. The list type is fixed to Discover, and the search empty-state layout is used.
     */
    fun createUserDiscoverListFragment(term: String, userListPaginationBehavior: UserListPaginationBehavior): UserListFragment {
        val fragmentArgs = Bundle()
        fragmentArgs.putString(UserListFragment.KEY_TERM, term)
        fragmentArgs.putBoolean(UserListFragment.KEY_PAGINATION_ENABLED, true)
        val fragment = UserListFragment.newInstance(fragmentArgs, UserListType.Discover, R.layout.empty_view_search)
        val interactor: UserListInteractor = KoinJavaComponent.get(UserListInteractor::class.java, null) {
            parametersOf(fragment, userListPaginationBehavior)
        }
        fragment.lifecycle.addObserver(UserListPresenter(fragment, interactor))
        return fragment
    }

    /**
     * The presenter comes from Koin with the fragment and the power medias interactor as
     * parameters.
     */
    fun createPowerMediasOnboardingFragment(mediaId: String?): PowerMediasOnboardingFragment {
        val fragment = PowerMediasOnboardingFragment.newInstance(mediaId)
        // KoinJavaComponent.inject returns a Lazy, so this delegated local is resolved only when
        // it is first read, inside the parameters lambda below. No parameters are passed, so this
        // interactor is not bound to the fragment the way the other interactors are.
        val interactor: IPowerMediasInteractor by KoinJavaComponent.inject(IPowerMediasInteractor::class.java)
        val presenter: PowerMediasOnboardingPresenter = KoinJavaComponent.get(PowerMediasOnboardingPresenter::class.java, null) {
            parametersOf(fragment, interactor)
        }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }

    /**
     * Bare fragment; no presenter is attached.
     */
    fun createPowerMediaConfirmationFragment(): PowerMediasConfirmationFragment {
        return PowerMediasConfirmationFragment.newInstance()
    }

    /**
     * The user profile entity reaches only the fragment; the gallery interactor uses the powered
     * medias gallery pagination behavior from the factory.
     */
    fun createPoweredMediasGallery(userProfileEntity: UserProfileEntity): PoweredMediasGalleryFragment {
        val fragment = PoweredMediasGalleryFragment.newInstance(userProfileEntity)
        val galleryInteractor: GalleryInteractor = KoinJavaComponent.get(GalleryInteractor::class.java, null) { parametersOf(fragment, PaginationBehaviorFactory.getPoweredMediasGalleryPaginationBehavior()) }
        fragment.lifecycle.addObserver(GalleryPresenter(fragment, galleryInteractor))
        return fragment
    }

    /**
     * Every argument except the header view has a default, so callers can pass headerView by name
     * alone. The request model default is built from a null argument.
     */
    fun createPoweredMediasFeedFragment(medias: ArrayList<out MediaDetailEntity> = ArrayList<MediaDetailEntity>(),
                                        mediaId: String? = null,
                                        requestData: SearchMediaRequestModel = SearchMediaRequestModel(null),
                                        title: String = "",
                                        actionsType: Int = 1,
                                        headerView: View): MediaListFragmentWithRefresh {
        // The pagination behavior always comes from the factory, and the fragment is always
        // created with pagination on.
        val poweredMediasFeedPaginationBehaviour = PaginationBehaviorFactory.getPoweredMediasFeedPaginationBehaviour()
        val fragment = MediaListFragmentWithRefresh.newInstance(mediaId, title, medias, requestData.keyword,
                true, requestData.limit, requestData.lastMediaId, actionsType, null,
                null, contestEntity = null)
        val interactor: MediaListInteractor = KoinJavaComponent.get(MediaListInteractor::class.java, null) {
            parametersOf(fragment, poweredMediasFeedPaginationBehaviour)
        }
        //TODO: We need to find a better way to initialize the interactors and presenters
        val agoraReactiveRetrofitGateway = AgoraReactiveRetrofitGateway()
        val userInteractor = UserProfileInteractor(fragment, UserProfileRepository(agoraReactiveRetrofitGateway), UserMediaRepository(agoraReactiveRetrofitGateway))
        // The header decorator is added before the presenter is registered, in the same order as
        // the other feeds that take a header view.
        fragment.addItemDecorator(RecyclerViewHeaderDecorator(headerView))
        fragment.lifecycle.addObserver(MediaListPresenter(fragment, interactor, userInteractor))
        return fragment
    }

    /**
     * Uses the same lazy injection as the onboarding screen. The interactor is resolved without
     * parameters when the presenter's parameter lambda reads it, and it is then passed to the
     * presenter together with the fragment.
     */
    fun createPowerMediaByUsersListFragment(mediaId: String): PoweredByUserListFragment {
        val fragment = PoweredByUserListFragment.newInstance(mediaId)
        val interactor: IPowerMediasInteractor by KoinJavaComponent.inject(IPowerMediasInteractor::class.java)
        val presenter: PoweredByUserListPresenter = KoinJavaComponent.get(PoweredByUserListPresenter::class.java, null) {
            parametersOf(fragment, interactor)
        }
        fragment.lifecycle.addObserver(presenter)
        return fragment
    }
}
