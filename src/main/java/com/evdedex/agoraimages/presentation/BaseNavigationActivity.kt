/*
 * Hosts the five bottom-bar tabs and the screens opened over them. A FragNav controller keeps one
 * stack per tab, seeded by getRootFragment, while pushFragment, replaceFragment and
 * pushModalFragment add tagged screens to the support fragment manager's back stack. onCreate may
 * hand off to the router or welcome screen; otherwise it wires the bar, builds the controller and
 * then applies the intent's route, tab and link data, which switch the controller's tabs. Back
 * presses pick one of the two stacks by the top back-stack entry's tag, and a back-stack listener
 * hides the bar and passes pause, resume and scene changes to fragments.
 */
package com.evdedex.agoraimages.presentation

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ContentFrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.abtest.ABTestManager
import com.evdedex.agoraimages.analytics.tracker.AnalyticsHelper
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.basemvp.EmptyFragment
import com.evdedex.agoraimages.customviews.CustomBottomNavigationView
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.ActivityBaseNavigationBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.notifications.ForegroundNotification
import com.evdedex.agoraimages.notifications.ForegroundNotificationQueueManager
import com.evdedex.agoraimages.presentation.contests.container.ContestContainerFragment
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.credits.purchase.GetCreditsPurchaseFragment
import com.evdedex.agoraimages.presentation.discover.DiscoverFragment
import com.evdedex.agoraimages.presentation.fullscreen.FullScreenMediaFragment
import com.evdedex.agoraimages.presentation.fullscreen.FullScreenVideoFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import com.evdedex.agoraimages.presentation.gallery.ProfileGalleryFragment
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import com.evdedex.agoraimages.presentation.wall.WallContainerFragment
import com.evdedex.agoraimages.presentation.webview.WebViewFragment
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.AgoraDialogsManager
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.PermissionsRequester
import com.evdedex.agoraimages.utils.SnackbarUtils
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkConstants
import com.evdedex.agoraimages.utils.navigation.deeplinks.DeeplinkHelper
import com.ncapdevi.fragnav.FragNavController
import io.reactivex.functions.Consumer
import java.io.Serializable
import org.koin.android.ext.android.inject

/**
 * Request codes for activities started for a result; onActivityResult switches on them, so each
 * value must differ from the others, and both login codes lead to navigationAfterLogin.
 */
private val ON_NOTIFICATIONS_LOGIN_REQUEST_CODE = 1001
private val ON_PROFILE_LOGIN_REQUEST_CODE = 1002
const val ON_UPLOAD_REQUEST_CODE = 1003
const val ON_EDIT_INFO_REQUEST_CODE = 1004
private val INVITE_FRIENDS_REQUEST_CODE = 9911

/**
 * Route codes carried in the "extraRoute" extra and dispatched by loadRoute; 0, the default when
 * the extra is missing, means no route, so none of these may be 0.
 */
const val NAVIGATE_PROFILE = 2001
const val NAVIGATE_MEDIA = 2002
const val NAVIGATE_CONTEST = 2003
const val NAVIGATE_SETTINGS = 2004
const val NAVIGATE_EDIT_PROFILE = 2005
const val NAVIGATE_SHARE_APP = 2006
const val NAVIGATE_SELLER_GUIDE = 2007
const val NAVIGATE_GET_CREDITS = 2009
const val NAVIGATE_SEARCH = 2010
const val NAVIGATE_UPLOAD = 2011
const val NAVIGATE_CONTEST_PHASE = 2012


/**
 * The reads and writes of extras in this class spell the same keys as string literals
 * ("tabPosition", "contestId" and so on), so a changed key has to be changed at those literals
 * too.
 */
const val EXTRA_ROUTE = "extraRoute"
const val EXTRA_ROUTE_ID = "extraRouteId"
const val EXTRA_TAB_POSITION = "tabPosition"
private val EXTRA_SECUNDARY_TAB_POSITION = "secundaryTabPosition"
private val EXTRA_PARAM = "param"
private val EXTRA_TITLE = "title"
private val EXTRA_URL = "url"

const val EXTRA_CONTEST_ID = "contestId"
const val EXTRA_RESET_WALL = "resetWall"
const val EXTRA_PHASE_ID = "phaseId"
/**
 * Stack indexes in the order getRootFragment hands out roots for FragNavController.TAB1 to TAB5:
 * wall 0, discover 1, contests (awards) 2, notifications 3, profile 4.
 */
const val INDEX_AWARDS = 2
private val INDEX_WALL = 0
private val INDEX_DISCOVER = 1
private val INDEX_NOTIFICATIONS = 3
private val INDEX_PROFILE = 4

/**
 * Implements the bar's tab-press callbacks, the navigation calls fragments make, and FragNav's
 * supplier of tab roots.
 */
class BaseNavigationActivity : BaseActivity(),
        CustomBottomNavigationView.NavigationInterface,
        BaseFragment.FragmentNavigation,
        FragNavController.RootFragmentListener {

    //<editor-fold desc="Fields">
    private var showingFullModal = false

    /**
     * Set by the first back press at the wall root and cleared by a DelayedAction 2000 ms later; a
     * back press while it is still true leaves the activity.
     */
    private var doubleBackToExitPressedOnce: Boolean = false
    /**
     * Spinner for showLoadingDialog and hideLoadingDialog, separate from BaseActivity's
     * mBaseProgressDialog, which the base onPause and onStop dismiss; this one is dismissed only
     * by hideLoadingDialog.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Null until initNav runs in onCreate; calls made earlier through ?. are skipped.
     */
    private  var mNavController: FragNavController? = null

    /**
     * Mirrors the bar's visibility so showNavBar and hideNavBar touch the view only on a real
     * change.
     */
    private var isShowingNavBar = true
    /**
     * Lazily injected; onCreate reads its "ForceLoginSignup" test before any view exists.
     */
    private val mAbTestManager: ABTestManager by inject()

    /**
     * Set by fragments; navControllerNavigation asks it to scroll to the top when the current tab
     * is pressed again while only its root is stacked.
     */
    private var navigationListener: BaseNavigationInterface? = null
    /**
     * Read from the intent by getRoute; route 0 means there is no route to load.
     */
    private var routeId = ""
    private var route = 0

    /**
     * Assigned in onCreate only after the router and login checks pass, so code using them must
     * not run for an instance that finished during those checks.
     */
    private lateinit var mBinding: ActivityBaseNavigationBinding
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity

    /**
     * Tab roots, created with the activity and handed out by getRootFragment; requestFragment is
     * also kept so getTabPosition and setContestDetailNavigation can set its inner tab.
     */
    private val wallFragment: WallContainerFragment = navigator.navigateToWallFragment()
    private val requestFragment: ContestContainerFragment = navigator.navigateToRequestFragment()
    private val notificationsFragment: Fragment = navigator.navigateToNotificationsFragment()
    private val profileFragment: ProfileFragment = navigator.navigateToProfileFragment()
    private val discoverFragment: DiscoverFragment = navigator.navigateToDiscoverFragment()
    /**
     * When false, onBackPressed ignores back entirely; fragments change it through
     * setShouldEnableBack.
     */
    private var shouldEnableBack = true
    private val foregroundNotification: ForegroundNotification = ForegroundNotification()
    /**
     * Subscribed to the foreground notification queue in onCreate and unsubscribed in onDestroy;
     * shows each queued entity over this activity using the views given in
     * setForegroundNotifications.
     */
    private val notificationObserver = Consumer<NotificationEntity> {
        foregroundNotification.launchForegroundNotification(it, mActivity, mContext)
    }

    /**
     * Observed once in setListeners with this activity as lifecycle owner; the observer is bound
     * to the instance held at that moment.
     */
    private var resultStream = MutableLiveData<StreamResult>()
    private var dialogsManager: AgoraDialogsManager? = null
    private var lifecycleRegistry: LifecycleRegistry? = null

    private var content: ContentFrameLayout? = null



    /**
     * Back-stack tags of screens handled by the support back stack instead of a tab stack.
     * onBackPressed compares the top entry's name with this list: with "SettingsFragment" on top,
     * back pops it through popNewFragment, while a tag missing from the list sends back to the tab
     * controller. A screen pushed with a new tag needs an entry here for back to pop it.
     */
    private val managedTransactions: List<Serializable> =
        listOf(
                ContestDetailFragment.TAG,
                GetCreditsPurchaseFragment.TAG,
                EmptyFragment.TAG,
                WebViewFragment.getTAG(),
                ProfileFragment.TAG,
                "SettingsFragment",
                "EditProfileFragment",
                "SettingsItemsListFragment",
                GalleryScreenFragment.TAG,
                ProfileGalleryFragment.TAG,
                MediaDetailFragment.TAG,
                MediaListScreenFragment.getTAG(),
                MediaListFragment.getTAG(),
                GalleryFragment.TAG,
                "ContestGalleryFragment",
                "NotificationsSettingsFragment",
                "EditEmailFragment",
                FullScreenVideoFragment::class.java.simpleName,
                FullScreenMediaFragment::class.java.simpleName,
                "UserRelationshipsFragment",
                "SubscriptionsFragment",
                "VerificationFragment",
                "EditPhoneNumberFragment",
                "VerifyPhoneFragment",
                "DiscoverFragment",
                "PowerMediasOnboardingFragment",
                "CollectionsFragment",
                "PoweredByUserListFragment",
                "FilterContestsFragment")

    //</editor-fold>

    //<editor-fold desc="Getters && Setters">
    fun getShowingFullModal(): Boolean {
        return showingFullModal
    }

    /**
     * While true and the tab is below its root, back pops the support back stack instead of the
     * tab stack and resets this flag to false.
     */
    fun setShowingFullModal(showingFullModal: Boolean) {
        this.showingFullModal = showingFullModal
    }

    fun getShouldEnableBack(): Boolean {
        return shouldEnableBack
    }

    fun setShouldEnableBack(shouldEnableBackPressed: Boolean) {
        shouldEnableBack = shouldEnableBackPressed
    }

    fun getResultStream(): MutableLiveData<StreamResult> {
        return resultStream
    }

    fun setResultStream(resultStream: MutableLiveData<StreamResult>) {
        this.resultStream = resultStream
    }

    fun getNavigationListener(): BaseNavigationInterface? {
        return navigationListener
    }

    fun setNavigationListener(navigationListener: BaseNavigationInterface?) {
        this.navigationListener = navigationListener
    }

    //</editor-fold>

    //<editor-fold desc="Public Methods">
    @RouterNavigation
    override fun loadActivityExtras() {
        // Route and tab extras are applied first; after that the intent's data URI, if present, is
        // followed as a deeplink and the contest and web extras are skipped, otherwise those
        // extras may each push a screen.
        if (intent != null){
            getRoute()
            getTabPosition()
            if (intent.data != null){
                val uri = intent.data
                uri?.pathSegments?.let {
                    executeInternalDeeplink(it, AnalyticsHelper.getOriginFromIntent(intent))
                }
            } else {
                // Example: getContestPhaseIntent sets contestId and phaseId (plus route 2012,
                // which loadRoute ignores), so this opens the phase screen; contestId alone opens
                // the contest detail.
                if (intent.hasExtra("contestId")) {
                    val contestId = intent.getStringExtra("contestId")
                    if (intent.hasExtra("phaseId")) {
                        val phaseId = intent.getStringExtra("phaseId")
                        contestId?.let {
                            val fragment: MediaListScreenFragment =
                                navigator.navigateToContestDetailPhase(contestId, phaseId)
                            pushFragment(fragment, fragment.fragmentTag)
                        }
                    } else {
                        val fragment: ContestDetailFragment =
                            navigator.navigateToContestDetailFragment(
                                intent.getStringExtra(
                                    "contestId"
                                ).orEmpty()
                            )
                        pushFragment(fragment, fragment.fragmentTag)
                    }
                }
                // Needs both url and title; a non-empty "param" takes precedence and builds the
                // web view from that key and the title, ignoring url. With no param, both strings
                // must be non-null for the plain web view.
                if (intent.hasExtra("url") && intent.hasExtra("title")) {
                    val url = intent.getStringExtra("url")
                    val title = intent.getStringExtra("title")
                    val paramKey = if (intent.hasExtra("param")) intent.getStringExtra("param") else null

                    var fragment: WebViewFragment? = null
                    if (TextUtils.isNotEmpty(paramKey)) {
                        title?.let {
                            fragment = navigator.navigateToParamWebViewFragment(paramKey!!, it)
                        }
                    } else if (url != null && title != null) {
                        fragment = navigator.navigateToWebViewFragment(url, title, false)
                    }

                    fragment?.let {
                        pushFragment(it, it.fragmentTag)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Until Session marks the launch as routed, it is redirected through RouterActivity and
        // this instance finishes, returning before any view or controller is set up.
        if(!Session.getInstance().isRouted){
            Session.getInstance().isRouted = false
            val routerIntent = Intent(this, RouterActivity::class.java)
            // The link, a VIEW action and the extras are forwarded only when the intent has data;
            // otherwise the router starts with no extras.
            if (intent.data != null){
                routerIntent.data = intent.data
                routerIntent.action = Intent.ACTION_VIEW
                intent?.extras?.let {
                    routerIntent.putExtras(it)
                }
            }
            startActivity(routerIntent)
            finish()
            return
        }

        // A guest is sent to the welcome activity when the "ForceLoginSignup" A/B value is the
        // string "TRUE". A link whose type path is "login" or "signup" opens that form; any other
        // link, or none, opens the welcome screen.
        if (!Session.getInstance().isUserLoggedIn
                && mAbTestManager.getABTest("ForceLoginSignup") as String?
                == "TRUE"){
             val deeplinkType: String? = DeeplinkHelper.getDeeplinkTypePath(intent?.data?.pathSegments)
             val loginType = when (deeplinkType){
                 "login" -> WelcomeActivity.LOAD_FRAGMENT_AGORA_LOGIN
                 "signup" -> WelcomeActivity.LOAD_FRAGMENT_AGORA_SIGNUP
                 else -> WelcomeActivity.LOAD_FRAGMENT_WELCOME
             }

             navigator.navigateToWelcomeActivity(this, loginType)
             finish()
             return
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_navigation)
        mActivity = this
        mContext = this
        val view = findViewById<View>(android.R.id.content)
        content = view as ContentFrameLayout

        // Order matters: views and listeners come first, then initNav, because the bar selection,
        // loadActivityExtras and the deeplink handling all call into mNavController, which is null
        // until initNav runs.
        setManager()
        setListeners()
        setViews()
        initNav(savedInstanceState)
        // The wall is the start tab; the extras then switch to the tab or screen they name.
        mBinding.activityBaseNavigationBottomNavView.startWithWallSelected()
        loadActivityExtras()
        // Counts sessions only for logged-in users, once for each onCreate that gets past the
        // redirects.
        updateGlobalVars()
        setBackStackListener()
        // Paired with the unsubscribe in onDestroy.
        ForegroundNotificationQueueManager.getInstance(this)?.subscribe(notificationObserver)

    }

    override fun onResume() {
        super.onResume()
        foregroundNotification.checkPendingNotifications(mContext)
        val origin: String = AnalyticsHelper.getOriginFromIntent(intent)
        val isUserLogged = Session.getInstance().isUserLoggedIn
        // For a push-origin intent with a link, the scene comes from the link path and the user's
        // login state, and queued events are re-tagged with it before sending.
        if (origin == "PUSH" && TextUtils.isNotEmpty(intent.data?.toString())) {
            intent?.data?.pathSegments?.takeIf { it.isNotEmpty() }?.let { pathSegments: List<String> ->
                val scene: String = AnalyticsHelper.getSceneFromDeeplink(pathSegments, isUserLogged)
                SessionLifecycleManager.setCurrentScene(scene)
                SessionLifecycleManager.updatePendingEventsScenes()
            }
        } else if (intent.data == null) {
            // Without a link, the queued events take the scene of the tab shown (its root sets it).
            SessionLifecycleManager.updatePendingEventsScenes()
        }
        // Queued events go out only when AnalyticsHelper reports them ready, labelled with this
        // intent's origin.
        if (AnalyticsHelper.arePendingEventsReady()) AnalyticsTracker.sendPendingEvents(origin)
    }

    override fun onStart() {
        super.onStart()
        // Clears the ignore-events preference each time the activity starts.
        AppPrefs.getInstance(mContext)?.setIgnoreEvents(false)
    }

    override fun onDestroy() {
        ForegroundNotificationQueueManager.getInstance(this).unsubscribe(notificationObserver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The controller's stacks go into the same bundle that initNav hands back to
        // FragNavController.initialize on recreation.
        mNavController?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called by FragNav for each tab index up to getNumberOfRootFragments; the same five instances
     * are returned on every call, and any other index throws.
     */
    override fun getRootFragment(index: Int): Fragment {
        return when(index){
            FragNavController.TAB1 -> wallFragment
            FragNavController.TAB2 -> discoverFragment
            FragNavController.TAB3 -> requestFragment
            FragNavController.TAB4 -> notificationsFragment
            FragNavController.TAB5 -> profileFragment
            else -> throw IllegalStateException("Need to send an index that we know")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so onResume's origin and link checks use this one.
        setIntent(intent)
        // A "resetWall" extra set to true switches to the wall tab before any link in the same
        // intent is followed.
        val navigateToWall = intent?.extras?.getBoolean("resetWall", false)
        if(navigateToWall == true) returnToWallFragment()
        val pathSegments = intent?.data?.pathSegments
        pathSegments?.let {
            executeInternalDeeplink(it, AnalyticsHelper.getOriginFromIntent(intent!!))
        }
    }

    override fun onBackPressed() {
        if (shouldEnableBack) {
            // Screens in managedTransactions get first say through onFragmentBackButtonPressed; if
            // they do not consume the press, the top back-stack entry is popped.
            if (isTransactionManagedByNewNavigation()) {
                val fragment = activeFragment
                if (fragment != null && !fragment.onFragmentBackButtonPressed()) {
                    popNewFragment()
                }
            } else {
                // Otherwise the tab controller's current fragment gets first say, then: below the
                // root, a full modal is popped from the support back stack or else the tab stack
                // pops; at a non-wall root the wall tab is selected; at the wall root the
                // double-press exit runs. Example: at profile's root, back goes to the wall, a
                // second back shows the toast, and a third within 2000 ms leaves.
                val currentFragment = mNavController?.currentFrag as BaseFragment?
                if (!currentFragment!!.onFragmentBackButtonPressed()) {
                    if (mNavController?.isRootFragment?.not() == true) {
                        if (showingFullModal) {
                            FragmentUtils.popBackStack(supportFragmentManager)
                            showingFullModal = false
                        } else {
                            mNavController?.popFragment()
                        }
                    } else if (mNavController != null && mNavController?.currentFrag !is WallContainerFragment) {
                        returnToWallFragment()
                    } else {
                        doubleBackTabToExit()
                    }
                }
            }
        }
    }
    //</editor-fold>

    //region Navigation Interface methods
    override fun onWallPressed() {
        // Wall and awards switch tabs with no login check; notifications, profile and discover go
        // through userNavControllerNavigation, which sends guests to the welcome screen.
        navControllerNavigation(FragNavController.TAB1)
    }

    override fun onAwardsPressed() {
        navControllerNavigation(FragNavController.TAB3)
    }

    override fun onNotificationsPressed() {
        userNavControllerNavigation(FragNavController.TAB4)
    }

    override fun onProfilePressed() {
        userNavControllerNavigation(FragNavController.TAB5)
    }

    override fun onDiscoverPressed() {
        userNavControllerNavigation(FragNavController.TAB2)
    }
    //endregion

    //<editor-fold desc="Overrides">
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("ShareBroadcastReceiver", "onActivityResult: $resultCode ($requestCode)")
        // The upload request is the one loadRoute and the storage-permission modal make, and the
        // invite-friends request returns a "user_id" to open that profile.
        when(requestCode) {
            // Both login results go to navigationAfterLogin together with the request code, which
            // tells it which tab the login was for.
            ON_NOTIFICATIONS_LOGIN_REQUEST_CODE, ON_PROFILE_LOGIN_REQUEST_CODE -> navigationAfterLogin(resultCode, requestCode, data)
            ON_UPLOAD_REQUEST_CODE -> {
                // A cancelled upload shows an error snackbar only when the result intent carries
                // the "activityFinishCancelErrorKey" message; other results show nothing.
                if (resultCode == RESULT_CANCELED && data != null) {
                    val resultMessage = data.getStringExtra("activityFinishCancelErrorKey")
                    if(resultMessage != null) {
                        SnackbarUtils.showErrorSnackbar(
                                findViewById(R.id.activity_base_navigation_container),
                                resultMessage)
                    }
                }
            }
            else -> {
                if (data != null && requestCode == INVITE_FRIENDS_REQUEST_CODE) {
                    if (data.getStringExtra("user_id") != null) {
                        navigateToFragment(navigator.navigateToProfileFragment(data.getStringExtra("user_id")))
                    }
                }
            }
        }
    }
    //</editor-fold>

    //region FragmentNavigation implementation
    override fun replaceFragment(fragment: Fragment, tag: String) {
        // Replace removes what the container currently holds, while pushFragment and
        // pushModalFragment add on top of it. All three add a back-stack entry named by the tag,
        // which activeFragment and isTransactionManagedByNewNavigation look up, and commit
        // allowing state loss so they still run after state was saved, with that change then
        // missing from the saved state.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        transaction.replace(R.id.activity_base_navigation_container, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    override fun pushFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        transaction.add(R.id.activity_base_navigation_container, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Same as pushFragment, but the screen enters from the bottom and leaves toward the top.
     */
    override fun pushModalFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.enter_from_bottom, R.anim.exit_to_top)
        transaction.add(R.id.activity_base_navigation_container, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Pops the tab stack only below its root; at the root it does nothing.
     */
    override fun popFragment() {
        if (mNavController?.isRootFragment == false) {
            mNavController?.popFragment()
        }
    }

    /**
     * Pops the support back stack asynchronously; the back-stack listener then updates the bar and
     * the fragment callbacks.
     */
    override fun popNewFragment() {
        supportFragmentManager.popBackStack()
    }

    override fun getContainerId(): Int {
        return R.id.activity_base_navigation_container
    }

    /**
     * Must match the five indexes getRootFragment accepts.
     */
    override fun getNumberOfRootFragments(): Int {
        return 5
    }

    /**
     * Example: with the music stream at volume 1, volume down publishes "true" on the MUTE event,
     * while at 3 it publishes nothing; every volume-up press publishes "false". The method returns
     * false, leaving the key unconsumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        super.onKeyDown(keyCode, event)
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> onBackPressed()
            KeyEvent.KEYCODE_VOLUME_UP -> RxBus.publish("false", EventIDs.MUTE.id)
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                val mute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 1
                if (mute) {
                    RxBus.publish("true", EventIDs.MUTE.id)
                }
            }
        }
        return  false
    }
    //endregion

    //region Private Methods
    private fun navigationAfterLogin(resultCode: Int, requestCode: Int, data: Intent?) {
        // On success the tab the login was for is opened, the bar's profile image is refreshed
        // when data came back, and the navigator then opens this activity again; a cancelled login
        // returns to the wall, and other result codes do nothing.
        when(resultCode) {
            RESULT_OK -> {
                when(requestCode) {
                    ON_NOTIFICATIONS_LOGIN_REQUEST_CODE -> onNotificationsPressed()
                    ON_PROFILE_LOGIN_REQUEST_CODE -> onProfilePressed()
                }
                if (data != null) setProfileImage()
                navigator.navigateToBaseNavigationActivity(this)
            }
            RESULT_CANCELED -> returnToWallFragment()
        }
    }

    /**
     * Pressing the tab already shown clears its stack back to the root; a guest is sent to the
     * welcome screen from the current fragment instead.
     */
    private fun userNavControllerNavigation(index: Int) {
        val isAuth = userIsAuthenticated()
        if (!isAuth) {
            navigator.navigateToWelcomeActivity(mNavController?.currentFrag!!)
            return
        }

        mNavController?.run {
            if (currentStackIndex == index) {
                clearStack()
            } else {
                switchTab(index)
            }
        }

    }

    /**
     * The stack is read before the switch. Example: pressing wall while on wall with only its root
     * stacked asks navigationListener to scroll up; with screens above the root the stack is
     * cleared; from another tab it switches.
     */
    private fun navControllerNavigation(index: Int) {
        val tabToCheck = mNavController?.getStack(index)

        mNavController?.run {
            if (currentStackIndex == index) {
                if (tabToCheck != null && tabToCheck.size == 1) {
                    navigationListener?.triggerScrollToTop()
                    return
                }
                clearStack()
            } else {
                switchTab(index)
            }
        }

    }

    /**
     * A second press within the window calls BaseActivity.onBackPressed, skipping this class's
     * override.
     */
    private fun doubleBackTabToExit() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        doubleBackToExitPressedOnce = true

        Toast.makeText(this, getString(R.string.Wall_BackToClose), Toast.LENGTH_SHORT).show()
        DelayedAction().doAction {
            doubleBackToExitPressedOnce = false }.withDelay(2000).execute()
    }

    /**
     * Runs after every support back-stack change, and the bar shows only while that stack is
     * empty. Among the manager's fragments that are BaseFragment, the last is treated as on top:
     * it sets the current scene if it has one and gets onFragmentResumed, and the one before it
     * gets onFragmentPaused. Example: pushing settings over a tab makes the count 1, hides the bar
     * and resumes settings.
     */
    private fun setBackStackListener() {
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                showNavBar()
            } else {
                hideNavBar()
            }

            val fragments = supportFragmentManager.fragments
            val fragmentsList = fragments.filterIsInstance<BaseFragment>()

            if (fragmentsList.isNotEmpty()) {
                val fragment = fragmentsList.lastOrNull()
                if (fragmentsList.size > 1) {
                    fragmentsList[fragmentsList.size - 2].onFragmentPaused()
                }
                fragment?.run {
                    scene?.let { scene -> SessionLifecycleManager.setCurrentScene(scene) }
                    onFragmentResumed()
                }
            }
        }
    }
    //endregion

    //region Private Methods that load activity's data
    private fun getTabPosition() {
        // The tab is applied only when the extra is present; the controller switches by stack
        // index while selectTab marks the bar with the raw value.
        if (intent.hasExtra("tabPosition")) {
            val tabPosition = intent.getIntExtra("tabPosition", 0)
            mNavController?.run {
                // The extra counts the bar's tabs as DeeplinkConstants does (wall 0, contests 1,
                // notifications 2, profile 3); the controller also holds discover at 1.
                switchTab(when (tabPosition) { 1 -> INDEX_AWARDS; 2 -> INDEX_NOTIFICATIONS; 3 -> INDEX_PROFILE; else -> INDEX_WALL })
                selectTab(tabPosition)
            }

            // Example: tabPosition 1 with secundaryTabPosition 2 opens the contests stack, marks
            // the awards item and sets the contest container's inner tab to 2.
            if (tabPosition == 1 && intent.hasExtra("secundaryTabPosition")) {
                requestFragment.setTabPosition(intent.getIntExtra("secundaryTabPosition", 0))
            }
        }
    }

    private fun getRoute() {

        if (intent.hasExtra("extraRouteId")) {
            routeId = "" + intent.getStringExtra("extraRouteId")
        }

        if (intent.hasExtra("extraRoute")) {
            route = intent.getIntExtra("extraRoute", 0)
        }

        // A route is loaded only when its extra gave a non-zero code; routeId stays empty when its
        // own extra is missing.
        if (route != 0) {
            loadRoute(route, routeId)
        }

    }

    /**
     * Takes bar positions 0 to 3; other values leave the bar unchanged.
     */
    private fun selectTab(tabPosition: Int) {
        when (tabPosition) {
            0 -> mBinding.activityBaseNavigationBottomNavView.setWallSelected()
            1 -> mBinding.activityBaseNavigationBottomNavView.setAwardsSelected()
            2 -> mBinding.activityBaseNavigationBottomNavView.setNotificationsSelected()
            3 -> mBinding.activityBaseNavigationBottomNavView.setProfileSelected()
        }
    }

    private fun updateGlobalVars() {
        if (Session.getInstance().isUserLoggedIn) {
            UserPrefs.getInstance(this).setSessionsCounter(UserPrefs.getInstance(this).getSessionsCounter() + 1)
        }
    }

    /**
     * This activity is set as root listener before initialize, which starts on TAB1 and needs a
     * root for it.
     */
    private fun initNav(savedInstanceState: Bundle?) {
        mNavController = FragNavController(supportFragmentManager, R.id.activity_base_navigation_container)
        val rootFragmentListener: FragNavController.RootFragmentListener = this
        mNavController?.rootFragmentListener = rootFragmentListener
        mNavController?.initialize(FragNavController.TAB1, savedInstanceState)
    }

    /**
     * Runs after BaseActivity set a white status bar and sets it to this app's colour; the
     * notification views are handed over before pending notifications are checked.
     */
    private fun setViews() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.agora_white)
        showUserLevelNotifications()
        setProfileImage()
        setForegroundNotifications()
        foregroundNotification.checkPendingNotifications(mContext)
    }

    private fun setForegroundNotifications() {
        foregroundNotification.setCoordinatorContainerView(mBinding.activityBaseNavigationContainer)
        foregroundNotification.setBottomNavigationView(mBinding.activityBaseNavigationBottomNavView)
    }

    private fun setListeners() {
        mBinding.activityBaseNavigationBottomNavView.listener = this
        // Bound to this activity's lifecycle, so results reach onFragmentResult only while it is
        // started.
        resultStream.observe(this) { streamResult: StreamResult -> onFragmentResult(streamResult) }
    }

    private fun setManager() {
        dialogsManager = AgoraDialogsManager(this)
    }

    /**
     * Only resets the flag when both preferences are set; nothing is shown here.
     */
    private fun showUserLevelNotifications() {
        val userPrefs = UserPrefs.getInstance(applicationContext)
        if (userPrefs.getUserStarsThreshold() && userPrefs.getNeedsShowLeftStarsNotification()) {
            userPrefs.setNeedsShowLeftStarsNotification(false)
        }
    }
    //endregion

    private fun executeInternalDeeplink(pathSegments: List<String>, origin: String) {
        // A link without a path (agora://agoraimages.com) names no screen or tab.
        if (pathSegments.isEmpty()) return
        // The work is deferred by 100 ms, and login state is read when it runs. Example:
        // ["contests","abc"] selects the contests tab and setContestDetailNavigation pushes
        // contest abc's detail, besides any fragment DeeplinkHelper returns for the path;
        // analytics then sends pending events with the path.
        DelayedAction().doAction {
            val isUserLogged = userIsAuthenticated()
            val fragment: BaseFragment? =
                DeeplinkHelper.getFragmentByPath(pathSegments, navigator, this)
            fragment?.let { navigateToFragment(it) }
            switchTab(pathSegments)
            AnalyticsTracker.sendPendingEventsWithDeeplink(pathSegments, isUserLogged, origin)
        }.withDelay(100).execute()
    }

    /**
     * Only the first segment picks the tab; callers pass a non-empty list, and an unknown first
     * segment keeps the current tab.
     */
    private fun switchTab(pathSegments: List<String>) {
        when (pathSegments.first()) {
            "myProfile" -> {
                mBinding.activityBaseNavigationBottomNavView.setProfileSelected()
                mNavController?.switchTab(FragNavController.TAB5)
            }
            "contests" -> {
                mBinding.activityBaseNavigationBottomNavView.setAwardsSelected()
                mNavController?.switchTab(FragNavController.TAB3)
                setContestDetailNavigation(pathSegments)
            }
            "wall" -> returnToWallFragment()
            "notifications" -> {
                mBinding.activityBaseNavigationBottomNavView.setNotificationsSelected()
                mNavController?.switchTab(FragNavController.TAB4)
            }
        }
    }

    /**
     * Examples: ["contests","vote"] sets the inner tab to 1 and pushes nothing;
     * ["contests","abc","phase","7"] sets scene "UNKNOWN" and opens phase 7 of contest abc;
     * ["contests","abc"] opens contest abc's detail. A single segment only switches the tab.
     */
    private fun setContestDetailNavigation(pathSegments: List<String>) {
        if (pathSegments.size > 1) {
            val partThree = pathSegments[1]
            val phaseId = getPhaseId(pathSegments)
            if (TextUtils.isNotEmpty(partThree)) {
                when (partThree) {
                    "open" -> {
                        requestFragment.setTabPosition(0)
                        return
                    }
                    "vote" -> {
                        requestFragment.setTabPosition(1)
                        return
                    }
                    "hero" -> {
                        requestFragment.setTabPosition(2)
                        return
                    }
                }
                if (phaseId != null) {
                    SessionLifecycleManager.setCurrentScene("UNKNOWN")
                    navigateToFragment(navigator.navigateToContestDetailPhase(partThree, phaseId))
                } else {
                    navigateToFragment(navigator.navigateToContestDetailFragment(partThree))
                }
            }
        }
    }

    private fun navigateToFragment(fragment: BaseFragment) {
        pushFragment(fragment, fragment.fragmentTag)
    }

    private fun getPhaseId(pathSegments: List<String>): String? {
        // Returns the segment right after "phase": ["contests","abc","phase","7"] gives "7", and a
        // path ending in "phase" gives null.
        val phaseIndex = pathSegments.indexOf("phase")
        return if (phaseIndex > -1 && pathSegments.size > phaseIndex + 1)
            pathSegments[phaseIndex + 1]
        else null
    }

    /**
     * Other routes, such as NAVIGATE_CONTEST_PHASE from getContestPhaseIntent, do nothing here;
     * that intent's contest and phase extras are read in loadActivityExtras.
     */
    private fun loadRoute(route: Int, routeId: String) {
        // Settings and edit-profile first move both the controller and the bar to the profile tab,
        // then push the screen for a logged-in user or open welcome for a guest. Upload passes
        // ON_UPLOAD_REQUEST_CODE, whose cancel message onActivityResult shows.
        when (route) {
            NAVIGATE_PROFILE -> navigateToFragment(navigator.navigateToProfileFragment(routeId))
            NAVIGATE_MEDIA -> navigateToFragment(navigator.navigateToMediaDetailFragment(routeId))
            NAVIGATE_CONTEST -> navigateToFragment(navigator.navigateToContestDetailFragment(routeId))
            NAVIGATE_UPLOAD -> navigator.navigateToUpload(this, ON_UPLOAD_REQUEST_CODE)
            NAVIGATE_SETTINGS -> {
                mNavController?.switchTab(FragNavController.TAB5)
                selectTab(DeeplinkConstants.TAB_PROFILE)
                if (userIsAuthenticated()) {
                    navigateToFragment(navigator.navigateToSettingsFragment(Session.getInstance().profileEntity))
                } else {
                    navigator.navigateToWelcomeActivity(mNavController?.currentFrag!!)
                }
            }
            NAVIGATE_EDIT_PROFILE -> {
                mNavController?.switchTab(FragNavController.TAB5)
                selectTab(DeeplinkConstants.TAB_PROFILE)
                if (userIsAuthenticated()) {
                    navigateToFragment(navigator.navigateToEditProfileFragment())
                } else {
                    navigator.navigateToWelcomeActivity(mNavController?.currentFrag!!)
                }
            }
            NAVIGATE_GET_CREDITS -> {
                navigateToFragment(navigator.navigateToGetCredits(baseContext))
            }
        }
    }

    /**
     * With an empty back stack the tag stays empty, which the list does not contain, so back goes
     * to the tab controller.
     */
    private fun isTransactionManagedByNewNavigation(): Boolean {
        val fragmentManager = supportFragmentManager
        var fragmentTag = ""
        if (fragmentManager.backStackEntryCount > 0) {
            val fragmentIndex = fragmentManager.backStackEntryCount - 1
            val backStackEntry = fragmentManager.getBackStackEntryAt(fragmentIndex)
            fragmentTag = backStackEntry.name!!
        }
        return managedTransactions.contains(fragmentTag)
    }

    private fun requestStorageAccessPermissionsModal() {
        agoraModalsManager.showStoragePermissionRequestModal(this, object : PermissionsRequester.OnPermissionsRequestedListener {
            override fun onSomePermissionDenied() {

            }

            override fun onPermissionsGranted() {
                navigator.navigateToUploadWithResult(mActivity, ON_UPLOAD_REQUEST_CODE)
            }
        })
    }

    private fun userIsAuthenticated(): Boolean {
        return Session.getInstance().isUserLoggedIn
    }

    /**
     * Moves both the bar and the controller to the wall tab; the wall's stack is kept as it was.
     */
    private fun returnToWallFragment() {
        mBinding.activityBaseNavigationBottomNavView.setWallSelected()
        mNavController?.switchTab(FragNavController.TAB1)
    }

    //region Private Methods
    private fun onFragmentResult(streamResult: StreamResult) {
        // The types match StreamResult.RESULT_CANCEL and RESULT_OK: a cancel shows an error
        // snackbar, an ok a plain one, and a null message or any other type shows nothing.
        val container = findViewById<View>(R.id.activity_base_navigation_container)
        when (streamResult.getType()) {
            "result_cancel" -> {
                streamResult.getResultMessage()?.let { SnackbarUtils.showErrorSnackbar(container, it) }
            }
            "result_ok" -> {
                streamResult.getResultMessage()?.let { SnackbarUtils.showMessage(container, it) }
            }
        }
    }
    //endregion

    fun setProfileImage() {
        // Uses the session profile's image when it is non-blank, otherwise the bar's default
        // profile icon.
        if (Session.getInstance().profileEntity != null &&
            !Session.getInstance().profileEntity.profileImage.isNullOrBlank())
                mBinding.activityBaseNavigationBottomNavView.setProfileImage(Session.getInstance().profileEntity.profileImage!!)
            else
                mBinding.activityBaseNavigationBottomNavView.setProfileIcon()
    }

    fun setProfileImage(url: String) {
        mBinding.activityBaseNavigationBottomNavView.setProfileImage(url)
    }

    fun showNavBar() {
        if (!isShowingNavBar) {
            mBinding.activityBaseNavigationBottomNavView.visibility = View.VISIBLE
            isShowingNavBar = true
        }
    }

    fun hideNavBar() {
        if (isShowingNavBar) {
            mBinding.activityBaseNavigationBottomNavView.visibility = View.GONE
            isShowingNavBar = false
        }
    }

    /**
     * Slides the bar by its height without touching its visibility or isShowingNavBar, unlike
     * showNavBar and hideNavBar.
     */
    fun showNavBarFromBottom() {
        mBinding.activityBaseNavigationBottomNavView.animate()
            .translationY(0f)
    }

    fun hideNavBarFromTop() {
        mBinding.activityBaseNavigationBottomNavView.animate()
            .translationY(mBinding.activityBaseNavigationBottomNavView.height.toFloat())
    }

    fun showLoadingDialog() {
        // Starts a new spinner only when none exists or the last one is hidden; it is
        // indeterminate, the user cannot cancel it, and it draws the custom spinner layout on a
        // transparent window.
        if (mProgressDialog == null || mProgressDialog?.isShowing == false) {
            mProgressDialog = ProgressDialog.show(this, null, null, true, false)
            if (mProgressDialog != null) {
                mProgressDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mProgressDialog?.setContentView(R.layout.custom_spinner)
            }
        }
    }

    fun hideLoadingDialog() {
        mProgressDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    val modalBottomSheetComposeView: ComposeView
        get() = mBinding.composeView

    companion object {

        /**
         * Marker for the intent builders and loadActivityExtras; SOURCE retention keeps it only in
         * source.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class RouterNavigation

        @RouterNavigation
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, BaseNavigationActivity::class.java)
        }

        /**
         * tabPosition uses bar positions 0 to 3, as getTabPosition reads them.
         */
        @RouterNavigation
        fun getCallingIntent(context: Context, tabPosition: Int): Intent {
            val baseIntent = Intent(context, BaseNavigationActivity::class.java)
            baseIntent.putExtra("tabPosition", tabPosition)
            return baseIntent
        }

        @RouterNavigation
        fun getCallingIntent(context: Context, url: String, title: String): Intent {
            val intent = Intent(context, BaseNavigationActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            return intent
        }

        /**
         * contestTab is applied only when tabPosition is 1.
         */
        @RouterNavigation
        fun getCallingIntent(context: Context, tabPosition: Int, contestTab: Int): Intent {
            val baseIntent = Intent(context, BaseNavigationActivity::class.java)
            baseIntent.putExtra("tabPosition", tabPosition)
            baseIntent.putExtra("secundaryTabPosition", contestTab)
            return baseIntent
        }

        /**
         * route is one of the NAVIGATE_ codes, and routeId is the profile, media or contest id
         * that loadRoute passes on.
         */
        @RouterNavigation
        fun getCallingIntent(context: Context, route: Int, routeId: String): Intent {
            val intent = Intent(context, BaseNavigationActivity::class.java)
            intent.putExtra("extraRoute", route)
            intent.putExtra("extraRouteId", routeId)
            return intent
        }

        @RouterNavigation
        fun getContestPhaseIntent(context: Context, contestId: String, phaseId: Long): Intent {
            val intent = Intent(context, BaseNavigationActivity::class.java)
            intent.putExtra("extraRoute", NAVIGATE_CONTEST_PHASE)
            intent.putExtra("contestId", contestId)
            // Stored as text because loadActivityExtras reads it with getStringExtra
            intent.putExtra("phaseId", phaseId.toString())
            return intent
        }
    }
}
