/*
 * Hosts the full-screen welcome flow and chooses which screens to show from an int extra set by
 * getCallingIntent. onCreate reads the extra, prepares the welcome and access-account fragments,
 * and on a fresh start loads them into one container. After that, WelcomeFragment drives
 * navigation by calling the public navigate methods. The back-stack listener clears
 * transactionPending and reports the scene of the topmost BaseFragment to SessionLifecycleManager.
 * The later navigate methods add web view, recover-password and profile screens into the same
 * container.
 */
package com.evdedex.agoraimages.presentation.login.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.tracker.AnalyticsHelper
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraAccessAccountFragment
import com.evdedex.agoraimages.presentation.login.welcomeprofile.WelcomeProfileFragment
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.FragmentUtils
import com.evdedex.agoraimages.utils.ViewFactory

class WelcomeActivity : BaseActivity() {

    /**
     * These fragment fields are filled by instantiateFragments before loadViews runs, which the
     * non-null assertions in the navigate methods rely on.
     */
    private var mAgoraAccessAccountFragment: AgoraAccessAccountFragment? = null
    private var mWelcomeFragment: WelcomeFragment? = null
    private var mViewToLoad: Int = LOAD_FRAGMENT_WELCOME
    /**
     * Set when a signup or login screen is added, and cleared only when the back stack holds
     * exactly one entry. While it is set, further signup or login calls do nothing, so a double
     * tap cannot add the access-account fragment twice.
     */
    private var transactionPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)

        // Must run before loadViews, which branches on the mViewToLoad value read here.
        loadActivityExtras()
        instantiateFragments()

        // Load the start screens only on a fresh start; on recreation the fragment manager
        // restores the screens itself, and loading them again would stack them twice.
        if (savedInstanceState == null) {
            loadViews()
        }

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Runs after every back-stack change. Picking the last BaseFragment in the manager's list
        // keeps the tracked scene in step with the screen now shown.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 1) {
                transactionPending = false
            }

            supportFragmentManager.fragments.findLast { it is BaseFragment }?.let {
                (it as BaseFragment).scene?.let { scene ->
                    SessionLifecycleManager.setCurrentScene(scene)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Pending analytics events go out on every resume, tagged with the origin carried by the
        // launching intent.
        val origin = AnalyticsHelper.getOriginFromIntent(intent)
        AnalyticsTracker.sendPendingEvents(origin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun loadActivityExtras() {
        super.loadActivityExtras()
        mViewToLoad = intent.getIntExtra(INTENT_EXTRA_VIEW_TO_LOAD, LOAD_FRAGMENT_WELCOME)
    }

    private fun instantiateFragments() {
        // The container holds at most one fragment, so at most one of the two fields below can
        // reuse it. A found WelcomeFragment is reused only while it is not added, and any other
        // case gets a new instance.
        val fragment = supportFragmentManager.findFragmentById(view)
        mWelcomeFragment =
            (fragment as? WelcomeFragment)?.takeIf { !it.isAdded } ?: ViewFactory.createWelcome()
        mAgoraAccessAccountFragment = (fragment as? AgoraAccessAccountFragment)
            ?: AgoraAccessAccountFragment.newInstance()
    }

    private fun loadViews() {
        // For signup and login, welcome is added first so it sits beneath the access screen. A
        // value other than 1, 2 or 3 loads nothing.
        when(mViewToLoad) {
            LOAD_FRAGMENT_WELCOME -> {
                navigateToAgoraWelcome()
            }
            LOAD_FRAGMENT_AGORA_SIGNUP -> {
                navigateToAgoraWelcome()
                navigateToAgoraSignUp()
            }
            LOAD_FRAGMENT_AGORA_LOGIN -> {
                navigateToAgoraWelcome()
                navigateToAgoraLogin()
            }
        }
    }

    private fun navigateToAgoraWelcome() {
        FragmentUtils.addFragmentToActivity(
            supportFragmentManager,
            mWelcomeFragment!!,
            view
        )
    }

    /**
     * The arguments bundle tells the shared access-account fragment to act as signup, and the
     * login method sets "login" the same way. Both record the target in mViewToLoad even when the
     * transactionPending guard skips the add.
     */
    fun navigateToAgoraSignUp() {
        mViewToLoad = LOAD_FRAGMENT_AGORA_SIGNUP
        if (!transactionPending) {
            transactionPending = true
            val bundle = Bundle()
            bundle.putString(ACCESS_TYPE_KEY, TYPE_SIGNUP)
            mAgoraAccessAccountFragment?.arguments = bundle
            FragmentUtils.addFragmentToActivity(
                supportFragmentManager,
                mAgoraAccessAccountFragment!!,
                view,
                1
            )
        }
    }

    fun navigateToAgoraLogin() {
        mViewToLoad = LOAD_FRAGMENT_AGORA_LOGIN
        if (!transactionPending) {
            transactionPending = true
            val bundle = Bundle()
            bundle.putString(ACCESS_TYPE_KEY, TYPE_LOGIN)
            mAgoraAccessAccountFragment?.arguments = bundle
            FragmentUtils.addFragmentToActivity(
                supportFragmentManager,
                mAgoraAccessAccountFragment!!,
                view,
                1
            )
        }
    }

    fun navigateToWebview(key: String, title: String) {
        // Skipped once the activity is finishing or destroyed. commitAllowingStateLoss lets the
        // commit go through after state is saved, and the back-stack entry lets back remove the
        // page.
        if (!isDestroyed && !isFinishing) {
            val fragment = ViewFactory.createParamWebView(key, title)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            fragmentTransaction.add(view, fragment, fragment.fragmentTag)
            fragmentTransaction.addToBackStack(fragment.fragmentTag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Unlike the no-argument overload, this goes through FragmentUtils with the user data pair, so
     * the profile screen gets that data.
     */
    fun navigateToCompleteData(userDataPair: Pair<String, String>) {
        FragmentUtils.setFragmentForActivity(
            supportFragmentManager,
            navigator.navigateToWelcomeProfileFragment(userDataPair),
            view,
            1
        )
    }

    /**
     * The profile screen is added without a back-stack entry, so popping the back stack does not
     * remove it.
     */
    fun navigateToCompleteData() {
        if (!isDestroyed && !isFinishing) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            fragmentTransaction.add(
                view, navigator.navigateToWelcomeProfileFragment(), WelcomeProfileFragment::class.java.simpleName
            )
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Uses the same guards and animations as navigateToWebview, with the fragment built by the
     * navigator.
     */
    fun navigateToRecoverPassword() {
        if (!isDestroyed && !isFinishing) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            val fragment = navigator.navigateToRecoverPassword()
            fragmentTransaction.add(view, fragment, fragment.fragmentTag)
            fragmentTransaction.addToBackStack(fragment.fragmentTag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // The activity finishes when the active fragment returns false. If no fragment is active,
        // or it returns true, the default back handling runs.
        val current: BaseFragment? = activeFragment

        if (current != null && !current.onFragmentBackButtonPressed()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun getContainerId(): Int = view

    private val view get() = R.id.activity_on_boarding_content

    companion object {
        val INTENT_EXTRA_VIEW_TO_LOAD = "extra_view_to_load"
        val LOAD_FRAGMENT_WELCOME = 1
        val LOAD_FRAGMENT_AGORA_SIGNUP = 2
        val LOAD_FRAGMENT_AGORA_LOGIN = 3

        val ACCESS_TYPE_KEY = "type"
        val TYPE_SIGNUP = "signup"
        val TYPE_LOGIN = "login"

        /**
         * The destination defaults to the plain welcome screen. Pass LOAD_FRAGMENT_AGORA_SIGNUP or
         * LOAD_FRAGMENT_AGORA_LOGIN to open on top of it, and the launch runs without a transition
         * animation.
         */
        fun getCallingIntent(context: Context, destination: Int = LOAD_FRAGMENT_WELCOME) =
            Intent(context, WelcomeActivity::class.java).apply {
                putExtra(INTENT_EXTRA_VIEW_TO_LOAD, destination)
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
    }
}
