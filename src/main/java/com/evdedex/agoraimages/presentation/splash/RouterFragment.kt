/*
 * Runs the splash-time startup sequence: it obtains a token, runs the startup checks, loads
 * optional video limits and the user profile, then asks the hosting RouterActivity to route. Each
 * request leaves this fragment as a value emitted on a PublishSubject. The IRouterFragment
 * callbacks (getGuestToken, refreshAccessToken, doCheckers, and the others) subscribe handlers to
 * those subjects, and the matching onSuccess/onError methods feed results back in to pick the next
 * step. A PublishSubject does not replay, so those callbacks must be registered before
 * onViewCreated emits the first request, or that request is lost. Every subscription is added to
 * disposables.
 */
package com.evdedex.agoraimages.presentation.splash

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.braze.BrazeManager
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.data.session.SessionManager
import com.evdedex.agoraimages.databinding.FragmentRouterBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity
import com.evdedex.agoraimages.entitites.checkers.CheckerEntity
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.entitites.platform.AppVersionMapper
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.google.GoogleSigninManager
import com.evdedex.agoraimages.tracking.ErrorReporter
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.AgoraModalsManager
import com.evdedex.agoraimages.utils.LocaleUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.isNumber
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.zendesk.ZendeskManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.util.Locale

class RouterFragment : NewBaseFragment(), IRouterFragment {
    private var mActivity: FragmentActivity? = null
    private lateinit var mBinding: FragmentRouterBinding
    private var modalsManager: AgoraModalsManager? = null
    private var mContext: Context? = null
    /**
     * Carries the header value, built as "Bearer " plus the stored refresh token, paired with
     * REFRESH_TOKEN. Each subject below has at most the subscribers registered through its
     * matching IRouterFragment method.
     */
    private val refreshTokenStream = PublishSubject.create<Pair<String, String>>()
    private val guestTokenStream = PublishSubject.create<String>()
    private val checkersStream = PublishSubject.create<Pair<String, Boolean>>()
    private val completeUserProfileStream = PublishSubject.create<String>()
    /**
     * The Any payloads on this subject and the next two are ignored by their subscribers; only the
     * emission itself matters.
     */
    private val purchasesStream = PublishSubject.create<Any>()
    private val updateTACStream = PublishSubject.create<Any>()
    private val walletStream = PublishSubject.create<Any>()
    private val getVideoDurationParamsStream = PublishSubject.create<Boolean>()

    private var googleManager: GoogleSigninManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Koin builds the Google manager with this fragment passed as its parameter.
        googleManager = KoinJavaComponent.get(GoogleSigninManager::class.java) { parametersOf(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_router,
            container,
            false
        )

        // Context and activity are captured here, so helpers that use mContext!! or mActivity!!
        // rely on onCreateView having run first.
        mActivity = requireActivity()
        mContext = requireContext()
        initModalsManager()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A logged-in user with a stored refresh token tries a silent Google login first, and any
        // other state starts as a guest. The elvis fallback runs when googleManager is null, or
        // when the call itself yields null.
        if (Session.getInstance().isUserLoggedIn() && !TextUtils.isEmpty(Session.getInstance().session.refreshToken))
            googleManager?.googleSilentLogin(
                { refreshToken() }
            ) {
                getTokenOnGoogleManagerFailed()
            } ?: getTokenOnGoogleManagerFailed()
        else
            requestGuestToken()

        // Falls back to Locale.US when no context is held.
        Session.getInstance().locale = mContext?.let { LocaleUtils.getCurrentLocale(it) } ?: Locale.US
    }

    override fun onResume() {
        super.onResume()
        if (TextUtils.isNotEmpty(SessionLifecycleManager.currentScene))
            AnalyticsTracker.sendPendingEvents("OWN")
    }

    /**
     * If a Google auth token is stored, the user is logged out and restarted as a guest; otherwise
     * the refresh token is tried anyway.
     */
    private fun getTokenOnGoogleManagerFailed() {
        if (context != null && TextUtils.isNotEmpty(
                UserPrefs.getInstance(context!!).googleAuthToken()
            )
        ) {
            val sessionManager = SessionManager()
            sessionManager.logoutTasks(mContext!!)
            requestGuestToken()
        } else {
            refreshToken()
        }
    }

    private fun refreshToken() {
        refreshTokenStream.also {
            val refreshToken = "Bearer ${Session.getInstance().session.refreshToken}"
            it.onNext(refreshToken to REFRESH_TOKEN)
        }
        // Forwards UPDATE_GDPR bus events to updateTACStream, whose handlers are registered in
        // updateTAC. Each call to refreshToken adds one more such listener.
        RxBus.listen(Any::class.java, EventIDs.UPDATE_GDPR.id).subscribe {
            updateTACStream.onNext(it)
        }.addTo(disposables)
    }

    private fun requestGuestToken() {
        guestTokenStream.onNext(GUEST_TOKEN)
    }

    private fun requestCheckers() {
        // Sends the installed versionName and the login flag to the checks, and starts the wallet
        // fetch in parallel with them.
        val version = mContext!!.packageManager.getPackageInfo(mContext!!.packageName, 0).versionName
        val isLoggedIn = Session.getInstance().isUserLoggedIn()
        checkersStream.onNext(version to isLoggedIn)
        walletStream.onNext(Any())
    }

    private fun initModalsManager() {
        modalsManager = AgoraModalsManager(mContext!!, mActivity!!, mActivity!!.supportFragmentManager)
    }

    /**
     * Routes only while the fragment is attached and active. The hosting activity must be a
     * RouterActivity, because the cast is unchecked.
     */
    private fun performRouting() {
        if (activity != null && isActive())
            (activity as RouterActivity).route()
    }

    /**
     * A blocking update modal has no continuation, so startup stops there. A non-blocking one
     * resumes at the profile step through its callback. TYPE_GONE never arrives from
     * onSuccessDoCheckers, which filters it out.
     */
    private fun showUpdateVersionModal(uploadVersionType: Int) {
        when (uploadVersionType) {
            AppVersionMapper.TYPE_BLOCKING -> {
                if (mActivity != null)
                    modalsManager?.showUpdateApp(
                        true,
                        R.id.fragment_router_agora_container
                    )
            }

            AppVersionMapper.TYPE_NOT_BLOCKING -> {
                if (mActivity != null)
                    modalsManager?.showUpdateApp(
                        false,
                        R.id.fragment_router_agora_container
                    ) {
                        requestUserProfile()
                    }
            }

            AppVersionMapper.TYPE_GONE -> {
                // No-action
            }
        }
    }

    private fun showGDPRView() {
        if (mContext != null && activity != null)
            AgoraModalsManager(mContext!!, activity!!, activity!!.supportFragmentManager)
                .showGDPR(R.id.fragment_router_agora_container)
    }

    private fun setZendeskIdentity() {
        val userId = Session.getInstance().profileEntity.id
        ZendeskManager.setIdentity(userId)
    }

    override fun getGuestToken(func: () -> Unit) {
        guestTokenStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun refreshAccessToken(func: (String, String) -> Unit) {
        refreshTokenStream.subscribe {
            func(it.first, it.second)
        }.addTo(disposables)
    }

    /**
     * Starting as a guest drops any stored user info and resets the referral token before the
     * checks run.
     */
    override fun onSuccessGuestToken(data: RefreshTokenEntity) {
        Session.getInstance().guestAccessToken = data.token
        mContext?.let {
            Session.getInstance().clearUserInfo(it)
            AppPrefs.getInstance(it)?.setReferralToken("")
        }
        requestCheckers()
    }

    /**
     * The refreshed session is persisted to UserPrefs before continuing to the checks.
     */
    override fun onSuccessRefreshToken(data: RefreshTokenEntity) {
        Session.getInstance().refreshToken(data)
        UserPrefs.getInstance(context).saveSession(Session.getInstance().session)
        requestCheckers()
    }

    override fun doCheckers(func: (Pair<String, Boolean>) -> Unit) {
        checkersStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    /**
     * Nothing starts once state is saved or the fragment is inactive. Precedence is maintenance,
     * then the app-version modal, then GDPR when hasToUpdate is set, and otherwise the video-limit
     * parameters.
     */
    override fun onSuccessDoCheckers(data: CheckerEntity) {
        if (isActive() && !isStateSaved) {
            if (data.isInMantainance) {
                context?.also {
                    (activity as? RouterActivity)?.navigator?.navigateToInMaintenance(it)
                }
            } else if (data.uploadVersionType != AppVersionMapper.TYPE_GONE) {
                showUpdateVersionModal(data.uploadVersionType)
            } else if (data.hasToUpdate) {
                showGDPRView()
            } else {
                getVideoDurationParamsStream.onNext(true)
            }
        }
    }

    /**
     * A session without a profile id, such as a guest, skips the profile fetch and routes at once.
     */
    private fun requestUserProfile() {
        Session.getInstance().profileEntity?.id?.also {
            completeUserProfileStream.onNext(it)
        } ?: run {
            performRouting()
        }
    }

    override fun getCompleteProfile(func: (String) -> Unit) {
        completeUserProfileStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    /**
     * Saves the profile, syncs Braze (setting the user id only when it is non-empty), and triggers
     * the purchases handlers.
     */
    override fun onSuccessCompleteProfile(profile: UserProfileEntity) {
        Session
            .getInstance()
            .saveUserInformation(
                activity,
                profile
            )

        context?.let {
            if (TextUtils.isNotEmpty(profile.id))
                BrazeManager.setUserId(it, profile.id!!)

            BrazeManager.syncUserAttributes(it, profile)
        }

        purchasesStream.onNext(true)
        // Routing waits 1000 ms on the current thread's looper; performRouting rechecks activity
        // and isActive when it finally runs.
        Handler().postDelayed({ performRouting() }, 1000)
    }

    override fun getPurchases(func: () -> Unit) {
        purchasesStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun updateTAC(func: () -> Unit) {
        updateTACStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun onSuccessUpdateTAC() {
        performRouting()
    }

    override fun getVideoDurationLimits(func: (String) -> Unit) {
        getVideoDurationParamsStream.subscribe {
            // Produces the single string "video_min_duration_millis,video_max_duration_millis" for
            // the params request.
            val keys = listOf("video_min_duration_millis", "video_max_duration_millis").joinToString(",")
            func(keys)
        }.addTo(disposables)
    }

    /**
     * Limits are stored only when both keys are present and numeric; otherwise the earlier
     * preference values stay. The profile step follows either way.
     */
    override fun onSuccessGetVideoDurationLimits(paramsEntityList: List<ParamsEntity>) {
        if (isAlive()) {
            val minParamValue = paramsEntityList.find { it.key == "video_min_duration_millis" }?.value
            val maxParamValue = paramsEntityList.find { it.key == "video_max_duration_millis" }?.value

            if (minParamValue != null && maxParamValue != null && minParamValue.isNumber() && maxParamValue.isNumber()) {
                // Integer division truncates, e.g. 3500 ms is stored as 3 s.
                AppPrefs.getInstance(requireContext())?.setVideoMinDuration(minParamValue.toInt() / 1000) // Save as seconds
                AppPrefs.getInstance(requireContext())?.setVideoMaxDuration(maxParamValue.toInt() / 1000) // Save as seconds
            }

            requestUserProfile()
        }
    }

    /**
     * A failure on these optional limits does not block startup; it moves on to the profile.
     */
    override fun onErrorGetVideoDurationLimits() {
        if (isAlive()) requestUserProfile()
    }

    override fun getWallet(func: () -> Unit) {
        walletStream.subscribe {
            func()
        }.addTo(disposables)
    }

    /**
     * Only updates the Braze attribute "creditsAvailable" with the coin count; it has no effect on
     * routing.
     */
    override fun onSuccessGetWallet(data: WalletEntity) {
        mContext?.also {
            BrazeManager.updateUserProfileAttribute(it, "creditsAvailable", data.coins)
        }
    }

    /**
     * Session errors show the session message only when a refresh token existed. They then request
     * a guest token and route immediately, without waiting for that token's result.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        when (errorEntity) {
            is ErrorEntity.RefreshTokenError,
            is ErrorEntity.CompactUserError -> {
                if (TextUtils.isNotEmpty(Session.getInstance().session.refreshToken)) {
                    getString(R.string.error_user_12002)
                        .also { snackbar(it) }

                    ErrorReporter.instance.log("Session Error: ${errorEntity.originalException.message}, ${errorEntity.originalException.cause}")
                }

                requestGuestToken()
                performRouting()
            }

            is ErrorEntity.GuestAuthError -> {
                // A failed guest authentication still routes instead of retrying.
                performRouting()
            }

            is ErrorEntity.ParamsError,
            is ErrorEntity.GDPRError,
            is ErrorEntity.AndroidVersionError -> {
                // Do nothing
            }

            else -> {
                // The generic message includes the error code, read by casting originalException
                // to AgoraDomainException.
                getString(R.string.error_generic_500, (errorEntity.originalException as AgoraDomainException).errorCode)
                    .also { snackbar(it) }
            }
        }
    }

    /**
     * Only 401 and 403 responses react: they show the session message and fall back to a guest
     * token, which restarts the checks. Other codes leave startup where it stopped.
     */
    override fun onNetworkError(exception: HttpErrorException) {
        if (isActive()) {
            when (exception.code) {
                401, 403 -> {
                    getString(R.string.error_user_12002)
                        .also { snackbar(it) }

                    requestGuestToken()
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onNoInternetConnectionError() {
        if (isActive()) {
            // After the base handling, routing still proceeds without the network steps.
            super.onNoInternetConnectionError()
            performRouting()
        }
    }

    override fun onSuccessVerifyPendingPurchases() {
        // No-action
    }

    companion object {
        fun newInstance(): RouterFragment {
            return RouterFragment()
        }

        /**
         * REFRESH_TOKEN is paired with the header on refreshTokenStream. GUEST_TOKEN is emitted on
         * guestTokenStream, but getGuestToken ignores the value.
         */
        const val REFRESH_TOKEN = "refresh_token"
        const val GUEST_TOKEN = "guest"
    }
}
