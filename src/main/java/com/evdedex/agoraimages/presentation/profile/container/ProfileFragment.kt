/*
 * Shows a user's profile screen: a header with name, counters, bio, avatar, location and social
 * networks, a follow button, and two gallery tabs. Data flows through IProfileFragment. A caller
 * registers callbacks with getUserProfile, followUser, unfollowUser, getWallet and
 * getProcessingVideos, and each callback is subscribed to a PublishSubject. The fragment triggers
 * requests by emitting on those subjects, and results come back through the onSuccess, onError and
 * onDomainError methods. A PublishSubject delivers only to subscribers present when it emits, so
 * the callbacks must be registered before onCreateView calls setProfileData. The shared state is
 * mProfileEntity, mUserId and the blockFollow flag.
 */
package com.evdedex.agoraimages.presentation.profile.container

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.TabViewUiModel
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentProfileBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.user.isNull
import com.evdedex.agoraimages.entitites.user.toList
import com.evdedex.agoraimages.entitites.wallet.WalletEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.ON_UPLOAD_REQUEST_CODE
import com.evdedex.agoraimages.presentation.fullscreen.FullscreenActivity
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.profile.ProfileViewPagerAdapter
import com.evdedex.agoraimages.ui.components.ToolbarCreditsCounter
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.ViewFactory
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.friendlyFormat
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.invisible
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent

/**
 * Implements OnGalleryListener only for the creations gallery. The powered gallery gets its own
 * anonymous listener in instantiateInnerFragments, so onItemsLoaded here always reports creations
 * counts.
 */
class ProfileFragment : NewBaseFragment(), IProfileFragment, GalleryFragment.OnGalleryListener,
    KoinComponent {

    /**
     * Assigned in onCreateView. Anything that touches views before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentProfileBinding

    /**
     * Set in onCreate with a hard cast, so hosting this fragment in any activity other than
     * BaseNavigationActivity throws ClassCastException there.
     */
    lateinit var mActivity: BaseNavigationActivity

    lateinit var mContext: Context

    /**
     * Each subject connects a UI trigger to the callback registered through the matching
     * IProfileFragment method. The follow and unfollow pairs carry the session user id first and
     * the target user id second.
     */
    private val profileStream = PublishSubject.create<String>()
    private val followUserStream = PublishSubject.create<Pair<String, String>>()
    private val unfollowUserStream = PublishSubject.create<Pair<String, String>>()
    private val walletStream = PublishSubject.create<Any>()
    private val pendingVideosStream = PublishSubject.create<Boolean>()

    /**
     * Both galleries are recreated by setViewPager on every successful profile load, including
     * swipe refreshes. They stay null until the first load.
     */
    private var creationsGalleryFragment: GalleryFragment? = null
    private var poweredGalleryFragment: GalleryFragment? = null
    /**
     * Totals reported by the galleries. A creationsTotalItems of 0 makes
     * registerMediaSubscriptions reload the gallery instead of inserting into it.
     */
    private var creationsTotalItems: Int = 0
    private var poweredTotalItems: Int = 0

    /**
     * A null or empty id means the own profile, as isUserOwnProfile shows. For the own profile,
     * setProfileData fills it from the session.
     */
    private var mUserId: String? = null
    /**
     * Compose state read inside the credits counter composition. It is seeded from UserPrefs in
     * setUpToolbarForOwnProfile and overwritten by onSuccessGetWallet.
     */
    private val currentCredits: MutableLongState = mutableLongStateOf(0L)

    /**
     * Shown over the user header in onViewCreated and hidden by fillViews once profile data
     * arrives.
     */
    private var skeletonUserHeader: SkeletonScreen? = null

    private var mProfileViewPagerAdapter: ProfileViewPagerAdapter? = null
    /**
     * Set to false when a follow or unfollow request is sent and back to true through
     * enableRelationshipIconClick when it completes or fails.
     */
    private var mIsFollowIconEnabled = false
    private var blockFollow: Boolean = false // blocks repeated follow clicks until the request succeeds or fails with FollowUnfollowError

    // Initialize mProfileEntity as nullable
    internal var mProfileEntity: UserProfileEntity? = null

    /**
     * Reads the arguments before anything else, so mUserId is known before onCreateView runs
     * setProfileData. Media subscriptions are registered here, not with the view, so they last for
     * the fragment's whole life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity() as BaseNavigationActivity
        getArgs()
        registerMediaSubscriptions()
    }

    /**
     * Shows the bottom navigation bar only for the own profile at the root of the activity's back
     * stack. A profile pushed on top leaves the bar as it is.
     */
    override fun onResume() {
        super.onResume()
        if (isUserOwnProfile()) {
            if (mActivity.supportFragmentManager.backStackEntryCount == 0) {
                mActivity.showNavBar()
            }
        }
    }

    /**
     * setProfileData emits the load requests before the view is returned. The results then arrive
     * through onSuccessUserProfile and the other callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        setProfileData()
        setViews()
        return mBinding.root
    }

    /**
     * Checks whether the loaded profile's id is in the locally stored blocked list. If it is, a
     * non-cancelable dialog offers two choices: Cancel leaves the screen through onBackPressed,
     * and Unblock removes the id from UserPrefs and keeps the profile open. The check runs after
     * every profile load, swipe refreshes included.
     */
    private fun showBlockedUserDialog() {
        val blockedUser = UserPrefs.getInstance(mContext).getUsersBlocked()?.firstOrNull { it == mProfileEntity?.id }
        if (blockedUser != null) {
            var alertMessage = AlertDialog.Builder(requireContext())
            alertMessage?.let {
                it.setMessage(context?.getString(R.string.Blocked_User_Message))
                it.setNegativeButton(R.string.Generic_Cancel) { dialog: DialogInterface, _: Int ->
                    mActivity.onBackPressed()
                }
                it.setPositiveButton(R.string.Generic_UnblockUser) { dialog: DialogInterface, _: Int ->
                    mProfileEntity?.id?.let { it1 -> UserPrefs.getInstance(context).unblockUser(it1) }
                }
                it.setCancelable(false)
                alertMessage.create().show()
            }
        }
    }

    /**
     * Listeners are attached before the skeleton is laid over the header. The skeleton stays until
     * fillViews hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
            skeletonUserHeader = ViewSkeletonScreen.Builder(mBinding.fragmentProfileUserHeader)
            .load(R.layout.skeleton_profile_user_header)
            .color(R.color.agora_shimmer_to)
            .show()
    }

    /**
     * Returns PROFILE_ME or PROFILE_USER depending on whose profile this is.
     */
    override fun getScene(): String {
        return if (isUserOwnProfile()) {
            "PROFILE_ME"
        } else "PROFILE_USER"
    }

    //region IProfileFragment
    override fun getUserProfile(func: (String) -> Unit) {
        // Each id emitted on profileStream by setProfileData calls the registered callback. The
        // subscription is disposed with the fragment's disposables.
        profileStream.subscribe {
            func(it)
        }.addTo(disposables)
    }

    /**
     * The order matters. mProfileEntity must be assigned before setViewPager, because
     * instantiateInnerFragments creates the powered gallery only when a profile exists, and
     * setViewPager force-unwraps it. The isActive guard drops results that arrive after the
     * fragment has gone.
     */
    override fun onSuccessUserProfile(data: UserProfileEntity) {
        if (isActive()) {
            UserPrefs.getInstance(context).saveUserProfile(data)
            mProfileEntity = data
            setFollowVisibility()
            setViewPager()
            fillViews()
            mBinding.fragmentProfileSwipeRefresh.setRefreshing(false)
            showBlockedUserDialog()
        }
    }

    /**
     * Any failure to load the profile closes this fragment with a cancel result and the generic
     * fatal-error message. No retry is attempted.
     */
    override fun onErrorUserProfile() {
        popFragmentWithResultCancel(mContext.getString(R.string.Generic_FatalError))
    }

    /**
     * The callback fires only for a logged-in user. Otherwise the emission sends the user to the
     * welcome screen instead of making a request.
     */
    override fun followUser(func: (Pair<String, String>) -> Unit) {
        followUserStream.subscribe {
            // The button flips to "Following" before the request completes. mIsFollowIconEnabled
            // stays false until onSuccessFollowUser or a FollowUnfollowError sets it back.
            if (Session.getInstance().isUserLoggedIn) {
                showUnfollowIcon()
                mIsFollowIconEnabled = false
                func(Pair(it.first, it.second))
            } else {
                navigateToLogin()
            }
        }.addTo(disposables)
    }

    /**
     * Besides updating the local flag and the button, this publishes the change on RxBus so other
     * screens can update. This fragment also receives that event through
     * setUpdateProfileRelationshipListener, which sets the same state again.
     */
    override fun onSuccessFollowUser(data: SuccessOrNotEntity) {
        if (isActive()) {
            mProfileEntity?.imFollowing = true
            showUnfollowIcon()
            enableRelationshipIconClick()
            blockFollow = false
            updateUserRelationship(true)
            sendFollowEvent()
        }
    }

    /**
     * Mirrors followUser: the button flips to Follow before the request completes, and a
     * logged-out user is sent to login.
     */
    override fun unfollowUser(func: (Pair<String, String>) -> Unit) {
        unfollowUserStream.subscribe {
            if (Session.getInstance().isUserLoggedIn) {
                showFollowIcon()
                mIsFollowIconEnabled = false
                func(Pair(it.first, it.second))
            } else {
                navigateToLogin()
            }
        }.addTo(disposables)
    }

    /**
     * Mirrors onSuccessFollowUser with imFollowing set to false, and sends the unfollow analytics
     * event.
     */
    override fun onSuccessUnfollowUser(data: SuccessOrNotEntity) {
        if (isActive()) {
            mProfileEntity?.imFollowing = false
            showFollowIcon()
            enableRelationshipIconClick()
            blockFollow = false
            updateUserRelationship(false)
            sendUnfollowEvent()
        }
    }

    /**
     * For FollowUnfollowError, the button is rebuilt from mProfileEntity.imFollowing, which undoes
     * the early flip made in followUser or unfollowUser, because imFollowing changes only on
     * success. Each branch expects originalException to be an AgoraDomainException; the as-cast
     * throws otherwise. Error types not listed here produce no message.
     */
    override fun onDomainError(errorEntity: ErrorEntity) {
        if (errorEntity is ErrorEntity.FollowUnfollowError) {
            blockFollow = false
            enableRelationshipIconClick()
            if (mProfileEntity?.imFollowing == true) showUnfollowIcon() else showFollowIcon()
            // The server error code is formatted into the localized message, so a code of 11031
            // appears inside the text shown in the snackbar.
            val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
            val text = getString(R.string.error_media_11031, errorCode)
            snackbar(text)
        } else if (errorEntity is ErrorEntity.UserDoesNotExistError) {
            val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
            val text = getString(R.string.error_user_10003, errorCode)
            snackbar(text)
        } else if (
            errorEntity is ErrorEntity.UserViewError ||
            errorEntity is ErrorEntity.MostStarredMediasError
        ) {
            val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
            val text = getString(R.string.error_user_10017, errorCode)
            snackbar(text)
        }
    }

    /**
     * The wallet request carries no data. walletStream emits a plain Any() only for the own
     * profile.
     */
    override fun getWallet(func: () -> Unit) {
        walletStream.subscribe {
            func()
        }.addTo(disposables)
    }

    /**
     * The coins are always written to UserPrefs. The on-screen counter is updated only when the
     * host is at the root of its back stack, the same condition under which setViews builds the
     * own-profile toolbar that holds the counter.
     */
    override fun onSuccessGetWallet(data: WalletEntity) {
        UserPrefs.getInstance(mContext).setCredits(data.coins)
        (activity as? BaseNavigationActivity)?.let {
            if (it.supportFragmentManager.backStackEntryCount == 0) {
                currentCredits.value = data.coins.toLong()
                updateCreditsCounter()
            }
        }
    }

    /**
     * The Boolean emitted on pendingVideosStream is ignored. Any emission simply triggers the
     * callback.
     */
    override fun getProcessingVideos(func: () -> Unit) {
        pendingVideosStream.subscribe {
            func()
        }.addTo(disposables)
    }

    /**
     * A count of 2 picks the plural form for quantity 2 and formats 2 into it. A count of 0 or
     * less passes null, which clears the banner.
     */
    override fun onSuccessGetProcessingVideos(data: ProcessingVideosEntity) {
        if (isAlive()) {
            if (data.videosProcessing > 0) {
                var message = resources.getQuantityString(
                    R.plurals.Profile_Videos_BeingProcessed,
                    data.videosProcessing,
                    data.videosProcessing
                )
                mBinding.fragmentProfileProcessingVideosBanner.setMessage(message)
            } else {
                mBinding.fragmentProfileProcessingVideosBanner.setMessage(null)
            }
        }
    }

    /**
     * On failure the banner is cleared rather than keeping a stale count.
     */
    override fun onErrorGetProcessingVideos() {
        if (isAlive()) {
            mBinding.fragmentProfileProcessingVideosBanner.setMessage(null)
        }
    }

    /**
     * The empty state is shown only when nothing was loaded and the reported total is 0. A partial
     * page with a nonzero total leaves the gallery as it is.
     */
    override fun onItemsLoaded(itemsLoaded: List<MediaDetailEntity>?, totalGalleryItems: Int) {
        creationsTotalItems = totalGalleryItems
        if (itemsLoaded.isNullOrEmpty() && totalGalleryItems == 0) {
            setEmptyGalleryView()
        }
    }
    //endregion

    private fun setProfileData() {
        if (isUserOwnProfile()) {
            walletStream.onNext(Any())
            pendingVideosStream.onNext(true)
            mUserId = Session.getInstance().profileEntity.id
        }
        mUserId?.let { profileStream.onNext(it) }
    }

    /**
     * A fresh adapter on the child fragment manager is built on every profile load. Page 0 is
     * powered media and page 1 is creations, which is the order the scroll listener's when
     * branches rely on.
     */
    private fun setViewPager() {
        mProfileViewPagerAdapter = ProfileViewPagerAdapter(childFragmentManager, lifecycle)
        instantiateInnerFragments()


        // Both galleries are force-unwrapped, so this needs mProfileEntity to be non-null when
        // instantiateInnerFragments runs.
        mProfileViewPagerAdapter?.setFragmentsList(mutableListOf(poweredGalleryFragment!!, creationsGalleryFragment!!))
        // Keeps the neighboring page alive, so with only two pages both galleries stay created
        // while either is shown.
        mBinding.fragmentProfileViewPager.offscreenPageLimit = 1

        mBinding.fragmentProfileViewPager.adapter = mProfileViewPagerAdapter


        // Tab labels embed the profile's counts, for example the total of powered medias in the
        // first tab. The wording differs between the own profile and other users.
        val listOfTabs = if (isUserOwnProfile()) {
            listOf(
                TabViewUiModel(requireContext().getString(R.string.Profile_PoweredByMe, mProfileEntity?.totalPowerMedias)),
                TabViewUiModel(requireContext().getString(R.string.Profile_MyCreations, mProfileEntity?.totalMedias)),
            )
        } else {
            listOf(
                TabViewUiModel(requireContext().getString(R.string.Profile_Powered, mProfileEntity?.totalPowerMedias)),
                TabViewUiModel(requireContext().getString(R.string.Profile_Creations, mProfileEntity?.totalMedias)),
            )
        }


        mBinding.fragmentProfileTabsTabLayout.setupWithViewPager2(mBinding.fragmentProfileViewPager, listOfTabs, mContext)
        setupTabLayout()
    }

    /**
     * Selects tab 0, so the powered gallery is the one shown first after each load.
     */
    private fun setupTabLayout() {
        mBinding.fragmentProfileTabsTabLayout.setTabView(context)
        val mTabLayout: TabLayout = mBinding.fragmentProfileTabsTabLayout.getTabView()
        mTabLayout.getTabAt(0)?.select()
    }
    /**
     * The creations gallery gets a null id for the own profile and the viewed user's id otherwise.
     * The powered gallery is built from the whole profile entity and is skipped when no profile is
     * loaded.
     */
    private fun instantiateInnerFragments() {
        creationsGalleryFragment = ViewFactory.createProfileGallery(
            if (isUserOwnProfile()) null else mUserId
        ) as GalleryFragment
        creationsGalleryFragment?.setOnItemsLoadedListener(this)

        mProfileEntity?.let { profileEntity ->
            poweredGalleryFragment = ViewFactory.createPoweredMediasGallery(profileEntity) as GalleryFragment
            poweredGalleryFragment?.setOnItemsLoadedListener(object : GalleryFragment.OnGalleryListener {
                override fun onItemsLoaded(itemsLoaded: List<MediaDetailEntity>?, totalGalleryItems: Int) {
                    poweredTotalItems = totalGalleryItems
                }
            })
        }
    }

    /**
     * The own-profile toolbar is used only at the back stack root. An own profile opened deeper in
     * the stack gets the other-profile setup, which hides the edit button.
     */
    private fun setViews() {
        val activity = activity as BaseNavigationActivity
        if (isUserOwnProfile() && activity.supportFragmentManager.backStackEntryCount == 0) {
            setUpToolbarForOwnProfile()
        } else {
            setUpToolbarForOtherProfile()
        }
    }

    /**
     * For the own profile the default empty layout is kept, and a tap on the gallery's empty
     * container opens the upload flow. For another user the text is replaced and the button is
     * hidden. The inflated view is then added into the gallery's empty-state container.
     */
    private fun setEmptyGalleryView() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewEmpty: View = if (Session.isUserOwnId(mContext, mUserId)) {
            val emptyView = inflater.inflate(R.layout.layout_gallery_empty_state, null)
            creationsGalleryFragment?.getEmptyStateView()?.setOnClickListener {
                navigateToUpload()
            }
            emptyView
        } else {
            inflater.inflate(R.layout.layout_gallery_empty_state, null).apply {
                findViewById<TextView>(R.id.layout_gallery_empty_state_text).text = getString(R.string.OtherProfile_NoUploadedPhotos_Text)
                findViewById<TextView>(R.id.layout_gallery_empty_state_button).gone()
            }
        }
        creationsGalleryFragment?.getEmptyStateView()?.addView(viewEmpty)
    }

    /**
     * Seeds the counter from the credits cached in UserPrefs before any wallet response. The
     * settings-icon highlight is read and then reset to false, so the highlighted icon shows only
     * on the first toolbar setup after the flag was set.
     */
    private fun setUpToolbarForOwnProfile() {
        mBinding.fragmentProfileNavigationBar.apply {
            currentCredits.value = UserPrefs.getInstance(mContext).getCredits().toLong()
            setRightButtonDrawable(
                if (UserPrefs.getInstance(context).getShowProfileSettingsIconHighlighted()) {
                    R.drawable.ic_menu_highlight
                } else R.drawable.ic_menu
            )
            UserPrefs.getInstance(context).setShowProfileSettingsIconHighlighted(false)
            setRightIconOnClickListener {
                // Settings open only once a profile has been loaded. Before that the tap does
                // nothing.
                mProfileEntity?.let { navigateToSettings(it) }
            }
            setRighSecondaryIconOnClickListener {
                navigateToUpload()
            }
            updateCreditsCounter()
        }
        mBinding.fragmentProfileEditProfileBtn.visible()
    }

    /**
     * Replaces the compose content each time it is called. The counter reads currentCredits inside
     * the composition, and a tap on it opens the get-credits screen.
     */
    private fun updateCreditsCounter() {
        mBinding.fragmentProfileCountersComposeView.apply {
            visible()
            setContent {
                ToolbarCreditsCounter(currentCredits.value, { navigateToGetCredits() })
            }
        }
    }

    /**
     * Uses invisible rather than gone, so the button keeps its space in the layout.
     */
    private fun setUpToolbarForOtherProfile() {
        mBinding.fragmentProfileEditProfileBtn.invisible()
    }

    private fun setupListeners() {
        // The click chooses follow or unfollow from imFollowing and needs a loaded profile, a
        // non-null mUserId and a session id. blockFollow is set after the emission, so the request
        // callback has already flipped the button by the time clicks are blocked.
        mBinding.fragmentProfileFollowBtn.setOnClickListener {
                if (Session.getInstance().isUserLoggedIn) {
                    if (!blockFollow) {
                        if (!mProfileEntity?.imFollowing!!) {
                            followUserStream.onNext(Pair(Session.getInstance().profileEntity.id!!, mUserId!!))
                        } else {
                            unfollowUserStream.onNext(Pair(Session.getInstance().profileEntity.id!!, mUserId!!))
                        }
                        // Further clicks are ignored until a success or FollowUnfollowError callback
                        // clears blockFollow.
                        blockFollow = true
                     }
                } else {
                    navigateToLogin()
                }
            }
        mBinding.fragmentProfileFollowingLayout.setOnClickListener {
            navigateToUserRelationshipsFragment(1)
        }
        mBinding.fragmentProfileUserFollowersLayout.setOnClickListener {
            navigateToUserRelationshipsFragment(0)
        }
        mBinding.fragmentProfileEditProfileBtn.setOnClickListener {
            navigateToEditProfile()
        }
        // Endless scrolling inside the outer NestedScrollView. Only downward scrolls are checked.
        // The first RecyclerView with the gallery id is looked up, and the gallery of the current
        // tab is asked for more when its bottom reaches the viewport. For example, a list 3000 px
        // tall in a 1000 px view triggers loadMore once scrollY is 2000 or more.
        mBinding.fragmentProfileNestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedSv, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                val fragment = nestedSv.findViewById<RecyclerView>(R.id.fragment_gallery_rv)

                when (mBinding.fragmentProfileViewPager.currentItem) {
                    0 -> {
                        fragment?.let {
                            if (scrollY >= fragment.measuredHeight - nestedSv.measuredHeight && scrollY > oldScrollY) {
                                // Returns early when the list has no LinearLayoutManager. The
                                // variable itself is used only for that check.
                                val layoutManager: LinearLayoutManager = fragment.layoutManager as? LinearLayoutManager ?: return@OnScrollChangeListener
                                poweredGalleryFragment?.loadMore()
                            }
                        }
                    }
                    1 -> {
                        fragment?.let {
                            if (scrollY >= fragment.measuredHeight - nestedSv.measuredHeight && scrollY > oldScrollY) {
                                val layoutManager: LinearLayoutManager = fragment.layoutManager as? LinearLayoutManager ?: return@OnScrollChangeListener
                                creationsGalleryFragment?.loadMore()
                            }
                        }
                    }
                }
            }
        })
        // Pull-to-refresh re-emits the same requests as the first load. The spinner stops in
        // onSuccessUserProfile.
        mBinding.fragmentProfileSwipeRefresh.setOnRefreshListener {
            setProfileData()
        }
        setUpdateProfileRelationshipListener()
    }

    /**
     * Keeps the button in sync with follow changes published from any screen, this one included.
     * Events for other authors, and events whose isFollowingAuthor is null, are ignored.
     */
    private fun setUpdateProfileRelationshipListener() {
        RxBus.listen(MediaDetailEntity::class.java, EventIDs.USER_RELATIONSHIP_CHANGED.id)
            .subscribe {
                if (it.authorId == mProfileEntity?.id) {
                    it.isFollowingAuthor?.let {
                        if (it) {
                            mProfileEntity?.imFollowing = true
                            showUnfollowIcon()
                        } else {
                            mProfileEntity?.imFollowing = false
                            showFollowIcon()
                        }
                    }
                }
            }.addTo(disposables)
    }

    private fun enableRelationshipIconClick() {
        mIsFollowIconEnabled = true
    }

    /**
     * Fills the header after each profile load. It also rebuilds the toolbar title as a
     * composable, so a long username ellipsizes on one line.
     */
    private fun fillViews() {
        skeletonUserHeader?.hide()
        mBinding.fragmentProfileNameTv.text = mProfileEntity?.name

        mBinding.fragmentProfileFollowersTv.text = mProfileEntity?.followers?.friendlyFormat()
        mBinding.fragmentProfileFollowingTv.text = mProfileEntity?.followings?.friendlyFormat()
        setHearts()
        setThankyous()
        setBioView()
        setProfileImage()
        setLocationView()
        setRelationship()

        //Social networks
        if (mProfileEntity?.socialNetworks?.toList()?.isNotEmpty() == true &&
            mProfileEntity?.socialNetworks?.isNull() == false) {
            setSocialNetworksCompose()
        } else {
            mBinding.composeView.gone()
        }
        val username = mProfileEntity?.userName
        // For a username of ana, the title text is "@ana " with a trailing space.
        val usernameText = "@$username "

        mBinding.fragmentProfileNavigationBar.setContentActionLeft {
            // Compose used here for the title for ellipsize
            val isOwnProfileRoot = isUserOwnProfile() &&
                activity?.supportFragmentManager?.backStackEntryCount == 0

            // The back arrow appears except for the own profile at the back stack root. The weight
            // with fill=false lets the title shrink and ellipsize without pushing the verified
            // badge out of the row. A fixed 70dp trailing spacer is added only in the root case.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (!isOwnProfileRoot) {
                    Image(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = "Back",
                        modifier = Modifier.clickable(onClick = { mActivity.onBackPressed() }),
                    )
                }

                Text(
                    style = appTypography.h6.copy(
                        color = dark,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        lineHeight = 20.sp,
                    ),
                    text = usernameText,
                    modifier = Modifier.weight(1f, false),
                    color = dark,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                if (mProfileEntity?.isVerified == true) {
                    Image(
                        painter = painterResource(R.drawable.ic_verified_user),
                        contentDescription = "Verified user",
                        modifier = Modifier.size(16.dp)
                            .align(Alignment.CenterVertically)
                            .padding(bottom = 4.dp),
                    )
                }

                if (isOwnProfileRoot) {
                    Spacer(modifier = Modifier.width(70.dp))
                }
            }
        }
    }

    /**
     * The social networks content is composed only when the context is a BaseNavigationActivity.
     * The composition is disposed when the view tree's lifecycle is destroyed.
     */
    private fun setSocialNetworksCompose() {
        if (context is BaseNavigationActivity) {
            mBinding.composeView.apply {
                visible()
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    MaterialTheme(typography = appTypography) {
                        SocialNetworksContent(this@ProfileFragment)
                    }
                }
            }
        }
    }

    /**
     * Uses invisible rather than gone for a missing location, so the header layout does not shift.
     */
    private fun setLocationView() {
        if (mProfileEntity?.locationDescription != null) {
            mBinding.fragmentProfileLocationTv.visible()
            mBinding.fragmentProfileLocationTv.text = mProfileEntity?.locationDescription
        } else {
            mBinding.fragmentProfileLocationTv.invisible()
        }
    }

    /**
     * Force-unwraps imFollowing, so it needs a loaded profile with that field set.
     */
    private fun setRelationship() {
        if (mProfileEntity?.imFollowing!!) {
            showUnfollowIcon()
        } else {
            showFollowIcon()
        }
    }

    /**
     * The button is invisible on the own profile. A logged-out viewer always sees the Follow
     * state, and tapping it leads to login.
     */
    private fun setFollowVisibility() {
        mBinding.fragmentProfileFollowBtn.visibility = if (isUserOwnProfile()) View.INVISIBLE else View.VISIBLE
        if (!Session.getInstance().isUserLoggedIn) {
            showFollowIcon()
        }
    }

    /**
     * The isActive guard lets callbacks that arrive late skip touching the views.
     */
    private fun showFollowIcon() {
        if (isActive()) {
            mBinding.fragmentProfileFollowBtn.background = ContextCompat.getDrawable(mContext, R.drawable.button_new)
            mBinding.fragmentProfileFollowBtn.setTextColor(ContextCompat.getColor(mContext, R.color.agora_white))
            mBinding.fragmentProfileFollowBtn.text = resources.getString(R.string.Generic_Follow)
        }
    }

    private fun showUnfollowIcon() {
        if (isActive()) {
            mBinding.fragmentProfileFollowBtn.text = resources.getString(R.string.Generic_Following)
            mBinding.fragmentProfileFollowBtn.background = ContextCompat.getDrawable(mContext, R.drawable.btn_border_radius_enabled)
            mBinding.fragmentProfileFollowBtn.setTextColor(ContextCompat.getColor(mContext, R.color.agora_mid_grey))
        }
    }

    /**
     * The count goes through friendlyFormat and needs hearts to be non-null.
     */
    private fun setHearts() {
        if (isActive()) {
            mBinding.fragmentProfileUserStarsCount.text = mProfileEntity?.hearts!!.friendlyFormat()
        }
    }

    private fun setThankyous() {
        if (isActive()) {
            mBinding.fragmentProfileUserThankyousCount.text = mProfileEntity?.thankyous!!.friendlyFormat()
        }
    }

    /**
     * True when no id was passed or when the id matches the session user, so newInstance() and
     * newInstance(ownId) both behave as the own profile.
     */
    private fun isUserOwnProfile(): Boolean {
        return TextUtils.isEmpty(mUserId) || Session.isUserOwnId(mContext, mUserId)
    }

    private fun setBioView() {
        if (mProfileEntity?.bio != null) {
            mBinding.fragmentProfileBioTv.visible()
            mBinding.fragmentProfileBioTv.text = mProfileEntity?.bio
        } else {
            mBinding.fragmentProfileBioTv.invisible()
        }
    }

    /**
     * Premium users get a 6 px border in the credits color and a badge, while others get no
     * border. The fullscreen click handler is attached only after the image loads, so a failed
     * load or a placeholder avatar leaves the picture without a click action.
     */
    private fun setProfileImage() {
        if (mProfileEntity?.isPremium == true) {
            mBinding.fragmentProfileUserPictureIv.setBorderColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.yellow_credits
                )
            )
            mBinding.fragmentProfileUserPictureIv.setBorderWidth(6)
            mBinding.fragmentProfileUserPremiumBadge.visible()
        } else {
            mBinding.fragmentProfileUserPictureIv.setBorderWidth(0)
            mBinding.fragmentProfileUserPremiumBadge.gone()
        }
        if (mProfileEntity?.profileImage != null) {
            ImageLoader.loadResizedImage(
                mContext,
                mProfileEntity?.profileImage,
                mBinding.fragmentProfileUserPictureIv,
                96,
                null,
                false,
                object : ImageLoader.OnImageLoadedCallback {
                    override fun onImageLoadedSuccessfully() {
                        if (isActive() && context != null) {
                            mBinding.fragmentProfileUserPictureIv.setOnClickListener {
                                val intent = FullscreenActivity.getCallingIntentMedia(
                                    context!!,
                                    mProfileEntity?.profileImage
                                )
                                // Uses a shared-element transition named "image" from the avatar
                                // view into FullscreenActivity.
                                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    context as Activity,
                                    mBinding.fragmentProfileUserPictureIv,
                                    "image"
                                )
                                startActivity(intent, options.toBundle())
                            }
                        }
                    }

                    override fun onErrorLoadingImage() {}
                })
        } else {
            ImageLoader.loadImage(
                R.drawable.avatar_placeholder,
                mBinding.fragmentProfileUserPictureIv,
                null
            )
        }
    }
    // Here I get the userId argument is passed
    private fun getArgs() {
        // The id is read only when the key is present. Otherwise mUserId stays null and the
        // fragment treats the profile as the user's own.
        if (arguments != null && requireArguments().containsKey(EXTRA_USER_TO_LOAD_ID_KEY)) {
            mUserId = requireArguments().getString(EXTRA_USER_TO_LOAD_ID_KEY)
        }
    }

    /**
     * Settings are pushed on top of this fragment, so returning comes back to this profile.
     */
    private fun navigateToSettings(user: UserProfileEntity) {
        val activity = (activity as BaseNavigationActivity)
        val settingsFragment = activity.navigator.navigateToSettingsFragment(user)
        activity.pushFragment(settingsFragment, settingsFragment.getFragmentTag())
    }

    private fun navigateToLogin() {
        val activity = (activity as BaseNavigationActivity)
        activity.navigator.navigateToWelcomeActivity(activity)
    }

    internal fun navigateToGetCredits() {
        val activity = (activity as BaseNavigationActivity)
        val getCreditsFragment = activity.navigator.navigateToGetCredits(mContext)
        activity.pushFragment(getCreditsFragment, getCreditsFragment.getFragmentTag())
    }

    /**
     * Position 0 opens the followers tab and 1 the following tab, matching the two click
     * listeners. Missing counters default to 0.
     */
    private fun navigateToUserRelationshipsFragment(position: Int) {
        val args = Bundle().apply {
            putInt("followersCounter", mProfileEntity?.followers ?: 0)
            putInt("followingCounter", mProfileEntity?.followings ?: 0)
            putInt("tabSelected", position)
            putString("username", mProfileEntity?.userName)
            putString("userId", mUserId)
        }

        val userRelationshipFragment = mActivity.navigator.navigateToUserRelationshipsFragment(args)
        mActivity.pushFragment(userRelationshipFragment, userRelationshipFragment.getFragmentTag())
    }

    /**
     * Edit profile replaces this fragment instead of pushing on top of it, unlike the other
     * destinations.
     */
    private fun navigateToEditProfile() {
        val editProfileFragment = mActivity.navigator.navigateToEditProfileFragment()
        mActivity.replaceFragment(editProfileFragment, editProfileFragment.getFragmentTag())
    }

    /**
     * Opens upload expecting a result under ON_UPLOAD_REQUEST_CODE.
     */
    private fun navigateToUpload() {
        mActivity.navigator.navigateToUploadWithResult(mActivity, ON_UPLOAD_REQUEST_CODE)
    }

    /**
     * A bare MediaDetailEntity is used as the bus payload, carrying only the author id and the new
     * follow state, because listeners on this event id filter by authorId.
     */
    private fun updateUserRelationship(followed: Boolean) {
        val media = MediaDetailEntity()
        media.isFollowingAuthor = followed
        media.authorId = mProfileEntity?.id
        RxBus.publish(media, EventIDs.USER_RELATIONSHIP_CHANGED.id)
    }

    private fun registerMediaSubscriptions() {
        // A new video also refreshes the processing banner. If the creations gallery reported 0
        // items, a delayed reload is scheduled; otherwise the new media is inserted at position 0
        // of the creations gallery.
        GlobalMediaStreams.mediaAddedStream.subscribe {
            if (isActive()) {
                if (it.isVideo) { // We get notified about pending videos.
                    pendingVideosStream.onNext(true)
                }
                if (creationsTotalItems == 0) {
                    // If there are no items in the profile yet, we're showing the empty view,
                    // so the gallery is reloaded after 3 seconds.
                    DelayedAction()
                        .doAction { reloadGallery() }
                        .withDelay(3000)
                        .execute()
                } else {
                    creationsGalleryFragment?.addNewMedia(it, 0)
                }
            }
        }.addTo(disposables)

        // Upload errors are shown as a snackbar only when they carry a message.
        GlobalMediaStreams.mediaUploadErrorstream.subscribe {
            if (isActive()) {
                it.message?.let { it1 -> snackbar(it1) }
            }
        }.addTo(disposables)
    }

    /**
     * Runs after a delay when new media is added while the creations gallery is still empty.
     */
    internal fun reloadGallery() {
        if (isActive() && !isStateSaved()) {
            isUserOwnProfile()
        }
    }

    /**
     * Analytics follow event with the session user as the sender and the viewed profile's id as
     * receiverid.
     */
    private fun sendFollowEvent() {
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
            .withEventType("USER")
            .withAction("FOLLOW_USER")
            .withUser(Session.getInstance().getProfileEntity())
            .addAttribute("receiverid", mProfileEntity?.id)
            .build()
        AnalyticsTracker.sendEvent(event)
    }

    /**
     * Same shape as sendFollowEvent, with the UNFOLLOW_USER action.
     */
    private fun sendUnfollowEvent() {
        val event = AgoraEvent.Builder(AgoraApplication.mContext)
            .withEventType("USER")
            .withAction("UNFOLLOW_USER")
            .withUser(Session.getInstance().getProfileEntity())
            .addAttribute("receiverid", mProfileEntity?.id)
            .build()
        AnalyticsTracker.sendEvent(event)
    }

    /**
     * The argument key is private, so the factories are the only way to pass a user id. The
     * no-argument factory opens the own profile, and the id factory opens that user's profile.
     */
    companion object {
        private const val EXTRA_USER_TO_LOAD_ID_KEY = "extraUserToLoadIdKey"
        val TAG: String = ProfileFragment::class.java.simpleName

        //region Factory methods
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }

        fun newInstance(userId: String): ProfileFragment {
            val args = Bundle().apply {
                putString(EXTRA_USER_TO_LOAD_ID_KEY, userId)
            }
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
        //endregion
    }
}
