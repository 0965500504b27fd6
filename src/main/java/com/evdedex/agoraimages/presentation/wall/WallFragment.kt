/*
 * Shows one wall feed, picked by the wall-type argument, in a RecyclerView and turns user actions
 * into page requests on newDataStream. A subscriber registered through onGetWall turns those
 * requests into loads, and the results come back through onWallItemsLoaded or the error callbacks.
 * The instance is retained, so its adapter, stream subscriptions and decorator list survive view
 * recreation, while the RecyclerView wiring, listeners and skeleton are rebuilt in every
 * onViewCreated. Global media streams patch the adapter in place when media is updated, deleted or
 * uploaded. Video playback goes through the shared VideoPlayerManager state: pausing saves and
 * clears the current index, and resuming restores it only if no other screen holds playback.
 */
package com.evdedex.agoraimages.presentation.wall

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.customviews.decorators.WallDecorator
import com.evdedex.agoraimages.customviews.skeleton.ViewSkeletonScreen
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.exception.HttpErrorException
import com.evdedex.agoraimages.data.exception.UserNotAuthenticatedException
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentWallBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.entitites.wall.WallType
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.BaseNavigationInterface
import com.evdedex.agoraimages.presentation.mediadetail.GlobalMediaStreams
import com.evdedex.agoraimages.presentation.video.VideoPlayerManager
import com.evdedex.agoraimages.presentation.wall.adapter.WallAdapter
import com.evdedex.agoraimages.tracking.ErrorReporter
import com.evdedex.agoraimages.utils.actions.DelayedAction
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.argument
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import com.evdedex.agoraimages.utils.listeners.OnTabChildrenLifecycleEventListener
import com.evdedex.agoraimages.utils.listeners.TabFragmentLifecycleAwareness
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class WallFragment : NewBaseFragment(), IWallFragment, BaseNavigationInterface, TabFragmentLifecycleAwareness {

    /**
     * Created once in initialize and kept across view recreation; it is null until the first
     * onViewCreated, so onAttach and the media stream handlers skip it until then.
     */
    private var adapter: WallAdapter? = null

    lateinit var binding: FragmentWallBinding
    /**
     * Holds the latest attached context and is used with !! in initialize, setUpRecyclerView and
     * getAppOpeningCounter.
     */
    private var mContext: Context? = null

    /**
     * Rebuilt over the wall frame on each view creation; the delayed block in onWallItemsLoaded
     * hides it.
     */
    private var mediaSkeleton: ViewSkeletonScreen? = null

    /**
     * Keeps the inflated empty-state layout so the next load can remove it from the frame before
     * deciding again.
     */
    private var emptyView: View? = null

    private var numPag = 0

    private var tabChildrenLifecycleEventListener: OnTabChildrenLifecycleEventListener? = null

    /**
     * Extra decorations supplied through addItemDecorator; they are re-added to each new
     * RecyclerView in setUpRecyclerView, so one must be added before onViewCreated to appear on
     * the current view.
     */
    private val itemDecorators: MutableList<RecyclerView.ItemDecoration> = mutableListOf()
    /**
     * Page requests as (wall type, flag): the flag is true for the first load, pull-to-refresh and
     * the reset extra, and false from the infinite-scroll callback. Being a PublishSubject it does
     * not replay, so a request sent before onGetWall subscribes is lost.
     */
    private val newDataStream: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()
    /**
     * Carries the app's version name on each empty first load; as a PublishSubject it reaches only
     * subscribers already present.
     */
    private val androidAppVersionStream: PublishSubject<String> = PublishSubject.create()

    override fun getScreenName(): Int {
        return R.string.wall_fragment
    }

    override fun createPresenter() {
    }

    /**
     * Read from the arguments under KEY_WALL_TYPE; it selects both the requested feed and the
     * empty-state layout.
     */
    private val wallType: String by argument(KEY_WALL_TYPE)

    //Video tag and index management
    var mPlayerManagerTag: String = TAG + System.currentTimeMillis()
    /**
     * Index of the video that was playing when this screen paused, or -1 for none;
     * onFragmentResumed puts it back into VideoPlayerManager.
     */
    private var mCurrentVideoIndexAtPause = -1

    override fun setTabChildrenLifecycleListener(listener: OnTabChildrenLifecycleEventListener) {
        tabChildrenLifecycleEventListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A retained instance is attached again to each new activity, so the adapter and the
        // decorators take the current one.
        mContext = context
        adapter?.context = context
    }

    /**
     * Because retainInstance keeps this instance across configuration changes, onCreate runs once
     * for the instance rather than once per view, and so do the media subscriptions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        mContext = requireContext()
        addMediaUpdateSubscriptions()
        tabChildrenLifecycleEventListener?.onChildCreated(fragmentTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wall, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a recreated view the retained adapter still holds its items and is simply attached to
        // the new RecyclerView.
        if (adapter == null) {
            initialize()
        }
        // setupListeners casts the layout manager installed here, so this call must come first.
        setUpRecyclerView()
        setupListeners()

        // When data is already loaded, for example after rotation, the list is shown at once and
        // no request is sent.
        if (adapter?.isDataAvailable() == true) {
            binding.fragmentWallRecyclerView.visibility = View.VISIBLE
        } else {
            binding.fragmentWallRecyclerView.visibility = View.GONE
            // Asks for the first page of this wall type; the request only reaches the loader if
            // onGetWall has already subscribed.
            newDataStream.onNext(Pair(wallType, true))

            val packageName = context?.packageName
            val packageInfo = if (context != null && packageName != null) {
                mContext!!.packageManager.getPackageInfo(packageName, 0)
            } else {
                null
            }
            androidAppVersionStream.onNext(packageInfo!!.versionName)

            // Setting resetWall to false makes the next onResume skip refreshWallIfNeeded's
            // reload, so the wall is not cleared and requested twice.
            activity?.intent?.putExtra("resetWall", false)
        }

        mediaSkeleton = ViewSkeletonScreen.Builder(binding.fragmentWallFrame)
                .load(R.layout.skeleton_media)
                .color(R.color.agora_shimmer_to)
                .build()
        // The shimmer placeholder appears only while there is nothing to show.
        if (adapter?.isDataAvailable() != true) {
            mediaSkeleton?.show()
        }
    }

    override fun onResume() {
        super.onResume()

        // A reset request arrives as an intent extra and is checked on every resume.
        val extras = activity?.intent?.extras
        refreshWallIfNeeded(extras)

        // Inside a tab container, the container decides when this child counts as resumed;
        // standalone, the fragment resumes its own video state directly.
        if (tabChildrenLifecycleEventListener != null) {
            tabChildrenLifecycleEventListener?.onChildResumed(fragmentTag)
        } else {
            onFragmentResumed()
        }
    }

    override fun onPause() {
        super.onPause()
        if (tabChildrenLifecycleEventListener != null) {
            tabChildrenLifecycleEventListener?.onChildPaused(fragmentTag)
        } else {
            // When no video is current this stores -1, so the next resume restores nothing.
            mCurrentVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
            onFragmentPaused()
        }
    }

    override fun onDestroyView() {
        // Releases every video player before the views go away, and the saved index is dropped so
        // a later resume does not restore a player that no longer exists.
        RxBus.publish(event = "all", subscriptionID = EventIDs.RELEASE_VIDEO.id)
        mCurrentVideoIndexAtPause = -1

        super.onDestroyView()
    }

    override fun onFragmentPaused() {
        super.onFragmentPaused()
        // Acts only if some video is active. Example: at index 3, PAUSE_VIDEO goes to all players,
        // 3 is saved, the manager index becomes -1 and its tag and visible percentage are cleared,
        // which leaves playback unclaimed.
        if (VideoPlayerManager.currentVideoIndex >= 0) {
            Log.d("_VIDEO_", "WallFragment.onFragmentPaused($mPlayerManagerTag)")
            RxBus.publish(event = "all", subscriptionID = EventIDs.PAUSE_VIDEO.id)
            mCurrentVideoIndexAtPause = VideoPlayerManager.currentVideoIndex
            VideoPlayerManager.currentVideoIndex = -1
            resetVideoPlayerManagerData()
        }
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        // Reclaims playback only when no screen holds it (index -1). Continuing the example, the
        // manager gets this fragment's tag and index 3 back, and PLAY_VIDEO is published.
        if (VideoPlayerManager.currentVideoIndex == -1) {
            Log.d("_VIDEO_", "WallFragment.onFragmentResumed($mPlayerManagerTag)")
            VideoPlayerManager.currentTag = mPlayerManagerTag
            VideoPlayerManager.currentVideoIndex = mCurrentVideoIndexAtPause
            resumeVideoPlay()
        }
    }

    fun addItemDecorator(headerDecorator: RecyclerView.ItemDecoration) {
        this.itemDecorators.add(headerDecorator)
    }

    /**
     * The adapter starts with an empty list and receives this fragment's player tag.
     */
    private fun initialize() {
        if (adapter == null) {
            this.adapter = WallAdapter(mContext!!, arrayListOf(), mPlayerManagerTag)
        }
    }

    private fun getAppOpeningCounter() {
        val prefs = AppPrefs.getInstance(mContext!!)
        // Sets the rate flag only when the opening counter is exactly 4; any other count, or no
        // prefs instance, changes nothing.
        if (prefs?.getOpeningCounter() == 4) {
            UserPrefs.getInstance(mContext!!).setShowRate(true)
        }
    }

    private fun addMediaUpdateSubscriptions() {
        // Updates reach the adapter regardless of isActive, unlike the delete, add and error
        // handlers below.
        GlobalMediaStreams.mediaUpdatedStream
                .subscribe {
                    adapter?.updateMedia(it)
                }.addTo(disposables)

        // if a media is deleted, it has to be removed from the Wall
        GlobalMediaStreams.mediaDeletedStream
                .subscribe {
                    if (isActive()) {
                        adapter?.removeMedia(it.id)
                        val message = getString(R.string.Delete_Success)
                        snackbar(message)
                    }
                }.addTo(disposables)

        // if a new media is added, it has to be shown in the Wall
        GlobalMediaStreams.mediaAddedStream
                .subscribe {
                    if (isActive()) {
                        // The payload is cast by its isVideo flag, so a video must arrive as
                        // MediaVideoDetailEntity and an image as MediaImageDetailEntity.
                        if (it.isVideo) {
                            addUploadedVideoToWall(it as MediaVideoDetailEntity)
                        } else {
                            addUploadedImageToWall(it as MediaImageDetailEntity)
                        }
                    }
                }.addTo(disposables)

        GlobalMediaStreams.mediaUploadErrorstream
                .subscribe { error: Throwable ->
                    if (isActive()) {
                        // Errors without a message show nothing.
                        error.message?.let {
                            snackbar(it)
                        }
                    }
                }.addTo(disposables)
    }

    //Wall
    private fun addUploadedImageToWall(media: MediaImageDetailEntity) {
        // The converted item is stamped with the signed-in profile's level, image and name, and a
        // null name becomes empty; without a profile it keeps what the conversion produced.
        val entity = media.toWallMediaItemEntity()

        Session.getInstance().profileEntity?.let { profile ->
            entity.userLevel = profile.level
            entity.userProfileImageUrl = profile.profileImage
            entity.userName = profile.userName.orEmpty()
        }

        adapter?.addNewItem(entity)
    }

    /**
     * Unlike images, the author data is written onto the media itself before wrapping, so the
     * passed entity is changed as well.
     */
    private fun addUploadedVideoToWall(media: MediaVideoDetailEntity) {
        Session.getInstance().profileEntity?.let { profile ->
            media.authorLevel = profile.level
            media.authorProfileImage = profile.profileImage
            media.authorUsername = profile.userName.orEmpty()
        }

        val entity = WallItemVideoEntity(media)
        adapter?.addNewItem(entity)
    }

    //Init screen
    private fun setUpRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.fragmentWallRecyclerView.layoutManager = layoutManager
        binding.fragmentWallRecyclerView.adapter = adapter

        if (context != null) {
            // The divider decorator is built from the current context and added again each time,
            // since every view creation brings a new RecyclerView.
            binding.fragmentWallRecyclerView.addItemDecoration(WallDecorator(mContext!!,
                    ContextCompat.getDrawable(mContext!!, R.drawable.wall_divider)!!))
        }

        itemDecorators.forEach { binding.fragmentWallRecyclerView.addItemDecoration(it) }

        binding.fragmentWallRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                Log.d("SCROLL", "$dx, $dy")

                // The ±10 thresholds ignore small movements, and the flag makes each hide or show
                // call fire once per direction change. Example: dy 15 while visible hides the bar
                // and clears the flag, a further dy 20 does nothing, and only a dy below -10 shows
                // it again.
                if (dy > 10 && isNavBarVisible) {
                    (activity as BaseNavigationActivity).hideNavBarFromTop()
                    isNavBarVisible = false
                }

                if (dy < -10 && !isNavBarVisible) {
                    (activity as BaseNavigationActivity).showNavBarFromBottom()
                    isNavBarVisible = true
                }
            }
        })
    }

    ////Manage hide and show bottom navigation bar, according to the scroll of the wall
    var isNavBarVisible = true

    private fun setupListeners() {
        binding.fragmentWallRefreshLayout.setOnRefreshListener {
            newDataStream.onNext(Pair(wallType, true))
        }

        // Each time the infinite-scroll callback fires, numPag grows by one and a request with a
        // false flag is sent for the same wall type.
        binding.fragmentWallRecyclerView.addOnScrollListener(InfiniteScrollListener({
            numPag++
            newDataStream.onNext(Pair(wallType, false))
        }, binding.fragmentWallRecyclerView.layoutManager as LinearLayoutManager))

        // Registers this fragment with the hosting navigation activity; any other host gets no
        // listener.
        if (activity is BaseNavigationActivity) {
            (activity as BaseNavigationActivity).setNavigationListener(this@WallFragment)
        }
    }

    //Manage tabs and scroll to top
    override fun triggerScrollToTop() {
        scrollToTop()
    }

    fun scrollToTop() {
        if (isActive()) {
            val layoutManager = binding.fragmentWallRecyclerView.layoutManager
            // Far from the top (first visible item beyond 40) the list jumps instead of animating.
            // For example, it jumps from item 120 and animates from item 12.
            if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 40) {
                binding.fragmentWallRecyclerView.scrollToPosition(0)
            } else {
                binding.fragmentWallRecyclerView.smoothScrollToPosition(0)
            }
        }
    }

    //Video management
    fun resumeVideoPlay() {
        // Publishes PLAY_VIDEO with the "current" event; its subscribers decide which player
        // responds.
        RxBus.publish(event = "current", subscriptionID = EventIDs.PLAY_VIDEO.id)
    }

    private fun resetVideoPlayerManagerData() {
        VideoPlayerManager.currentTag = ""
        VideoPlayerManager.currentVideoVisiblePercentage = 0
    }

    //Load information, screen response and error management
    override fun onGetWall(func: (String, Boolean) -> Unit) {
        // Forwards each request to func as (wall type, flag), with the subscription kept in the
        // base disposables. Call it before the first onViewCreated, because earlier requests are
        // not replayed.
        newDataStream.subscribe {
            func(it.first, it.second)
        }.addTo(disposables)
    }

    override fun onWallItemsLoaded(data: WallItemListEntity) {
        if (isAdded) {
            // A pull-to-refresh result replaces the list: old items are cleared at once and the
            // spinner stops.
            if (binding.fragmentWallRefreshLayout.isRefreshing) {
                adapter?.clear()
                adapter?.notifyDataSetChanged()
                binding.fragmentWallRefreshLayout.isRefreshing = false
            }

            // The rest runs later through DelayedAction with delay 500. Any previous empty view is
            // removed first, so they never stack.
            DelayedAction().doAction {
                emptyView?.let { binding.fragmentWallFrame.removeView(it) }
                emptyView = null

                // The empty state appears only when this page has no items and the adapter holds
                // none. An empty page on top of loaded items goes to addData and keeps the list
                // visible.
                if (data.items.isEmpty() && adapter?.isDataAvailable() == false) {
                    binding.fragmentWallRecyclerView.gone()

                    // NFT and FOLLOWING have their own layouts, and every other type uses the
                    // contest photo layout.
                    val resId = when (wallType) {
                        WallType.NFT.type -> R.layout.empty_view_nft_market
                        WallType.FOLLOWING.type -> R.layout.empty_view_following_gallery
                        else -> R.layout.empty_view_contest_gallery_photo
                    }

                    // The wall's answer can land after the user has left (the service's callback
                    // outlives the screen), so the view's own context inflates the empty view.
                    val view = LayoutInflater.from(binding.root.context).inflate(resId, null)
                    view?.let {
                        emptyView = it
                        binding.fragmentWallFrame.addView(it)
                    }!!
                } else {
                    adapter?.addData(data.items)
                    binding.fragmentWallRecyclerView.visibility = View.VISIBLE
                }

                // The skeleton is hidden on both branches.
                mediaSkeleton?.hide()
            }.withDelay(500).execute()
        }
    }

    override fun onNoInternetConnectionError() {
        // The binding is touched only while the fragment is added.
        if (isAdded) {
            super.onNoInternetConnectionError()
            binding.fragmentWallRefreshLayout.isRefreshing = false
        }
    }

    override fun onNetworkError(exception: HttpErrorException) {
        if (isAdded) {
            super.onNetworkError(exception)
            binding.fragmentWallRefreshLayout.isRefreshing = false
            // Network errors are also passed to ErrorReporter.
            ErrorReporter.getInstance().log(exception)
        }
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        // The spinner is reset only while added, but a message is shown in every case.
        if (isAdded) {
            binding.fragmentWallRefreshLayout.isRefreshing = false
        }
        when (errorEntity) {
            is ErrorEntity.GetMediasError -> {
                val message = getString(R.string.error_media_11021)
                snackbar(message)
            }
            is ErrorEntity.TopMediasError -> {
                val message = getString(R.string.error_media_11043)
                snackbar(message)
            }
            else -> {
                // Any other error is cast to AgoraDomainException, and its errorCode fills the
                // generic message.
                val message = getString(R.string.error_generic_500,
                        (errorEntity.originalException as AgoraDomainException).errorCode)
                snackbar(message)
            }
        }
    }

    override fun onUserNotAuthenticatedError(userNotAuthenticatedException: UserNotAuthenticatedException) {
        navigateToLoginScreen()
    }

    /**
     * Passes this fragment and request code 1005 to the navigator.
     */
    private fun navigateToLoginScreen() {
        (activity as BaseNavigationActivity).navigator.navigateToWelcomeActivity(this, 1005)
    }

    private fun navigateToUpload() {
        (activity as BaseNavigationActivity).onDiscoverPressed()
    }

    private fun navigateToProfile(userId: String) {
        (activity as BaseNavigationActivity).let {
            // Builds the profile fragment for userId and pushes it under its own tag.
            val fragment = it.navigator.navigateToProfileFragment(userId)
            it.pushFragment(fragment, fragment.fragmentTag)
        }
    }

    private fun refreshWallIfNeeded(extras: Bundle?) {
        // The extra is removed before reloading, so later resumes with the same intent do not
        // clear the wall again.
        if (extras != null && extras.getBoolean("resetWall", false)) {
            activity?.intent?.removeExtra("resetWall")
            adapter?.clear()
            adapter?.notifyDataSetChanged()
            newDataStream.onNext(Pair(wallType, true))
        }
    }

    companion object {

        val TAG = "WallFragment"
        val KEY_WALL_TYPE = "wall_type"

        /**
         * An empty type leaves arguments unset; otherwise the type is stored under KEY_WALL_TYPE
         * for wallType to read.
         */
        fun newInstance(type: String): WallFragment {
            return WallFragment().apply {
                if (type.isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putString(KEY_WALL_TYPE, type)
                    }
                    arguments = bundle
                }
            }
        }
    }
}
