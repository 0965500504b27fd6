/*
 * Shows the settings screen, where each card asks the host BaseNavigationActivity's navigator for
 * a fragment and pushes it. The clear-cache card's title shows the cache size, which is recomputed
 * after the cache directory is deleted. Sign-out runs in this order: a confirm dialog, then an
 * optional Google sign-out, then clearData. clearData runs local logout tasks and emits on
 * logoutStream, which calls whatever callback was registered through logout. The caller then
 * reports back through onSuccessLogout, which stores the guest token and moves to the welcome
 * screen.
 */
package com.evdedex.agoraimages.presentation.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.BaseFragment
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.session.SessionManager
import com.evdedex.agoraimages.databinding.FragmentSettingsBinding
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.auth.RefreshTokenEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.google.GoogleSigninManager
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.utils.URLs
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.zendesk.ZendeskManager
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import java.io.File

class SettingsFragment : NewBaseFragment(), ISettingsFragment, KoinComponent {

    /**
     * This is null until onAttach, and performLogout then takes the branch without Google
     * sign-out.
     */
    private var googleSignInManager: GoogleSigninManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passes this fragment as the Koin parameter for building the manager.
        googleSignInManager = KoinJavaComponent.get(GoogleSigninManager::class.java, null) { parametersOf(this) }
    }

    companion object {
        private const val USER_PROFILE_ENTITY_EXTRA = "userProfileEntityExtra"

        @JvmStatic
        fun newInstance(userEntity: UserProfileEntity?): SettingsFragment {
            val fragment = SettingsFragment()
            val args = Bundle()
            args.putParcelable(USER_PROFILE_ENTITY_EXTRA, userEntity)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets no arguments, so mUserProfileEntity stays null and navigateToCollections passes a
         * null id.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * mContext and mActivity are filled in onCreateView, and mContext doubles as the "view was
     * created" check in onSuccessLogout.
     */
    private var mContext: Context? = null
    private var mActivity: FragmentActivity? = null
    private var mUserProfileEntity: UserProfileEntity? = null
    private var mBinding: FragmentSettingsBinding? = null

    override fun getScene(): String = "SETTINGS"

    /**
     * A PublishSubject does not replay, so a callback registered after clearData emits never sees
     * that emission.
     */
    private val logoutStream = PublishSubject.create<Any>()
    /**
     * Each call adds another subscription, so registering twice runs func twice per emission. The
     * subscriptions end when the base class's disposables are disposed.
     */
    override fun logout(func: () -> Unit) {
        logoutStream.subscribe {
            func()
        }.addTo(disposables)
    }

    override fun onSuccessLogout(data: RefreshTokenEntity) {
        // Acts only while the fragment is active, its state is not yet saved and onCreateView has
        // run; otherwise the result is dropped.
        if (isActive && !isStateSaved && mContext != null) {
            Session.getInstance().guestAccessToken = data.token
            (activity as? BaseNavigationActivity)?.setProfileImage()
            ZendeskManager.setAnonymousIdentity()
            // navigateToWelcome runs after this and hard-casts activity, so the host must be a
            // BaseNavigationActivity.
            finishActivityWithResultOk()
            navigateToWelcome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built with the no-argument newInstance.
        val args = arguments
        if (args != null) {
            mUserProfileEntity = args.getParcelable(USER_PROFILE_ENTITY_EXTRA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned before setViews and setListeners, because both dereference it
        // with !!.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        mContext = requireContext()
        mActivity = requireActivity()
        setViews()
        setListeners()
        return mBinding!!.root
    }

    private fun setViews() {
        (activity as AppCompatActivity).setSupportActionBar(mBinding!!.fragmentSettingsNavbar.getToolbar())
        updateCache()
        mUserProfileEntity?.let { userProfile ->
            if (userProfile.isVerified == true) {
                mBinding?.fragmentSettingsCardVerify?.gone()
            } else {
                mBinding?.fragmentSettingsCardVerify?.visible()
            }
        }
    }

    private fun setListeners() {
        mBinding!!.fragmentSettingsNavbar.setLeftIconOnClickListener {
            mActivity!!.onBackPressed()
        }
        mBinding?.fragmentSettingsCardPremium?.setOnClickListener {
            navigateToSubscriptions()
        }
        mBinding?.fragmentSettingsCardVerify?.setOnClickListener {
            navigateToVerify()
        }
        mBinding?.fragmentSettingsCardMyCollections?.setOnClickListener {
            navigateToCollections()
        }
        mBinding?.fragmentSettingsCardProfile?.setOnClickListener {
            navigateToEditProfile()
        }
        mBinding?.fragmentSettingsCardNotifications?.setOnClickListener {
            navigateToNotificationsSettings()
        }
        mBinding?.fragmentSettingsCardCredits?.setOnClickListener {
            navigateToGetCredits()
        }
        mBinding?.fragmentSettingsCardStory?.setOnClickListener {
            navigateToOurStory()
        }
        mBinding?.fragmentSettingsCardLegal?.setOnClickListener {
            navigateToLegalInformation()
        }
        mBinding?.fragmentSettingsCardClearCache?.setOnClickListener {
            clearCache()
        }
        mBinding?.fragmentSettingsSignOut?.setOnClickListener {
            showLogoutConfirmDialog()
        }
    }

    private fun navigateToCollections() {
        // This is the only navigation helper that returns quietly when no navigation activity is
        // available; the others hard-cast activity.
        val navigationActivity = this.navigationActivity ?: return
        navigateToFragment(navigationActivity, navigationActivity.navigator.navigateToCollections(mUserProfileEntity?.id) as BaseFragment)
    }

    private fun navigateToEditProfile() {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToEditProfileFragment() as BaseFragment)
    }

    private fun navigateToNotificationsSettings() {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToNotificationSettingsFragment() as BaseFragment)
    }

    private fun navigateToGetCredits() {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToGetCredits(requireContext()) as BaseFragment)

    }

    private fun navigateToFragment(activity: BaseNavigationActivity, fragment: BaseFragment) {
        // The pushed fragment's own fragmentTag is used as its tag.
        activity.pushFragment(fragment as Fragment, fragment.fragmentTag)
    }

    private fun navigateToOurStory() {
        // The app label is used as the web view's title.
        navigateToWebViewFragment(URLs.OUR_STORY.url, getApplicationName())
    }

    private fun navigateToWebViewFragment(url: String, title: String?) {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToWebViewFragment(url, title, false) as BaseFragment)
    }

    private fun navigateToLegalInformation() {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToLegalFragment() as BaseFragment)
    }

    private fun navigateToWelcome() {
        val activity = (activity as BaseNavigationActivity)
        activity.navigator.navigateToWelcomeActivity(activity)
    }

    private fun navigateToSubscriptions() {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToSubscriptions(requireContext()) as BaseFragment)
    }

    private fun navigateToVerify() {
        val activity = (activity as BaseNavigationActivity)
        navigateToFragment(activity, activity.navigator.navigateToVerification() as BaseFragment)
    }

    /**
     * A labelRes of 0 means the label has no string resource, so nonLocalizedLabel is used;
     * otherwise the resource string is looked up.
     */
    private fun getApplicationName(): String {
        val applicationInfo = mContext?.applicationInfo
        val stringId = applicationInfo?.labelRes
        return if (stringId == 0) applicationInfo!!.nonLocalizedLabel.toString() else mContext?.getString(
            stringId!!
        )!!
    }

    /**
     * Either branch yields Unit, and deleteDir's Boolean result is discarded. If deleteDir throws,
     * the title is not refreshed.
     */
    private fun clearCache() = try {
        // Deletes the cache directory itself along with its contents, stopping at the first entry
        // that fails to delete.
        deleteDir(mContext?.cacheDir)
        updateCache()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    private fun updateCache() {
        // The getter walks the whole cache tree again on every read.
        val cacheSize = cacheSize
        mBinding?.fragmentSettingsCardClearCache?.setTitle(
            String.format(getString(R.string.Settings_cache), cacheSize)
        )
    }

    private val cacheSize: String
        get() {
            // Reads context rather than mContext, so a detached fragment gets "" instead of a
            // size.
            val cacheDir = context?.cacheDir
            val files = cacheDir?.listFiles()
            if (files != null) {
                var total: Long = 0
                // Files inside subdirectories are summed as well; a directory's own length() is not
                // counted.
                for (file in files) {
                    total += file.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
                }
                // Integer division happens before the conversion to double. For example, 3,670,016
                // bytes / 1024 = 3584, and 3584.0 / 1024 = 3.5, giving "3.50". Anything under 1024
                // bytes shows as "0.00". The default locale may print a comma as the decimal
                // separator.
                return String.format("%.2f", ((total / 1024).toDouble() / 1024))
            }
            // This is reached when there is no context or listFiles returns null (not a directory,
            // or an I/O error).
            return ""
        }

    /**
     * Deletes depth-first and returns true only if every entry and dir itself were deleted. It
     * returns false for null or for a path that is neither file nor directory.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // A null list skips the children, and the later dir.delete() then fails if the
            // directory is not empty.
            val children = dir.list()
            if (children != null) {
                for (child in children) {
                    val success = deleteDir(File(dir, child))
                    // The first failure aborts, leaving the remaining siblings and all ancestors
                    // in place.
                    if (!success) {
                        return false
                    }
                }
            }
            // The directory is deleted last because File.delete fails on a non-empty directory.
            return dir.delete()
        } else if (dir != null && dir.isFile) {
            return dir.delete()
        } else {
            return false
        }
    }

    private fun showLogoutConfirmDialog() {
        // Needs mContext, so this only works after onCreateView.
        val builder = AlertDialog.Builder(mContext!!)
        builder.setTitle(getString(R.string.Settings_LogoutTitle))
            .setMessage(getString(R.string.Settings_LogoutMessage))
            .setPositiveButton(getString(R.string.Generic_Yes)) { dialog, which -> performLogout()
                // This runs right after performLogout returns, which happens before clearData when
                // the Google sign-out is still pending.
                AppPrefs.getInstance(mContext!!)?.setReferralToken("")
            }
            .setNegativeButton(getString(R.string.Generic_No)) { dialog, which -> dialog?.dismiss() }
        builder.show()
    }

    private fun performLogout() {
        // With no signed-in Google account, the local data is cleared right away.
        if (googleSignInManager?.getAccount() != null) {
            googleSignInManager?.mGoogleSignInClient
                ?.signOut()
                ?.addOnCompleteListener {
                    // The completion listener fires on success and on failure, so clearData runs
                    // in both cases.
                    clearData()
                }
        } else {
            clearData()
        }
    }

    private fun clearData() {
        // Local logout tasks finish before the emission, so the registered callback runs after
        // them.
        SessionManager().logoutTasks(mContext!!)
        // Nothing happens beyond the local tasks if no callback was registered through logout.
        logoutStream.onNext(Any())
    }
}
