/*
 * Shows a paged, pull-to-refresh list of notifications and lets the user follow or unfollow people
 * from it. Loading and following are done by whoever registers callbacks through getNotifications
 * and onFollow. Page keys travel through a PublishSubject: onViewCreated, the refresh listener and
 * the infinite-scroll listener push keys, the registered callback requests the page, and
 * onSuccessGetNotifications or onErrorGetNotifications updates the view and stores the next key.
 * Follow taps go through a second subject whose filter drops notifications held in blockFollow
 * until a success or error callback releases them. A PublishSubject delivers only to current
 * subscribers, so the callbacks must be registered before keys or taps are pushed.
 */
package com.evdedex.agoraimages.presentation.notifications

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.basemvp.rx.NewBaseFragment
import com.evdedex.agoraimages.data.exception.AgoraDomainException
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.databinding.FragmentNotificationsBinding
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.notifications.NotificationItem
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowableEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationListEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaLikeEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaPowerEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedMediaEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedProfileEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationStarredProfileEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouPoweringEntity
import com.evdedex.agoraimages.entitites.user.ThankYouEntity
import com.evdedex.agoraimages.notifications.NotificationsConfig
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsAdapter
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsSkeletonAdapter
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.snackbar
import com.evdedex.agoraimages.utils.extensions.visible
import com.evdedex.agoraimages.utils.listeners.InfiniteScrollListener
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Serves as the notifications view and as the adapter's click listener, so follow taps on a row
 * come back through onFollowClicked.
 */
class NotificationsFragment : NewBaseFragment(), INotificationsFragment,
        NotificationsAdapter.OnNotificationActionClicked {

    companion object {
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Cursor for the next page; an empty string or null marks a first-page request, and any other
     * value is sent as-is to fetch the following page.
     */
    private var lastKey: String? = null
    /**
     * Carries page keys to the callback registered in getNotifications; a key pushed before that
     * registration reaches no one.
     */
    private val notificationsStream = PublishSubject.create<String>()
    private val followStream = PublishSubject.create<NotificationFollowableEntity>()
    /**
     * Built in onCreate, so onFollow must not be called before onCreate or this lateinit field is
     * still unset.
     */
    private lateinit var followStreamPipeline: Observable<NotificationFollowableEntity>
    /**
     * Holds notifications whose follow request is in flight; membership depends on the entity's
     * equals and hashCode.
     */
    private val blockFollow = HashSet<NotificationEntity>()

    private var notificationsAdapter: NotificationsAdapter? = null

    var mContext: Context? = null
    lateinit var mBinding: FragmentNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so this is non-null; the later mContext!! uses
        // depend on it being set here.
        mContext = requireContext()

        // Ignore follow clicks on notifications whose follow request is still pending
        followStreamPipeline = followStream.filter { !blockFollow.contains(it) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_notifications,
                        container,
                        false
                )
        configureToolbar()
        // After onDestroyView the adapter is null, so this only clears an adapter that is still held.
        notificationsAdapter?.clear()
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the skeleton rows when there is no adapter or it has no items; onDestroyView nulls
        // the adapter, so a recreated view always starts with the skeleton.
        if (notificationsAdapter?.isEmpty() != false) {
            initializeLoadingAdapter()
        }
        // Resetting the key makes the request below a first-page load, so the next success clears
        // the adapter instead of appending.
        lastKey = ""
        setUpRefreshListener()
        notificationsStream.onNext(lastKey.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationActivity).showNavBar()
        setUpNotificationSettingsIcon()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notificationsAdapter = null
    }

    /**
     * Each call adds another subscriber, and each pushed key then reaches every registered
     * callback. An empty key is passed on as null, so the first page and a refresh (which push "")
     * arrive as null, while a cursor such as "k2" passes through unchanged.
     */
    override fun getNotifications(func: (String?) -> Unit) {
        notificationsStream.subscribe {
            val key = if (TextUtils.isEmpty(it)) null else it
            func(key)
        }
                .addTo(disposables)
        isLoading = true
    }

    override fun onSuccessGetNotifications(data: NotificationListEntity) {
        if (isActive()) {
            // The empty state is shown only when the response has no items and nothing is listed
            // yet; an empty later page leaves the existing rows in place.
            if (data.notifications.isEmpty() && notificationsAdapter?.isEmpty() != false) {
                showNoNotificationsText(getString(R.string.NotificationsFeed_Empty))
                isLoading = false
                mBinding.fragmentNotificationsRefreshLayout.isRefreshing = false
                mBinding.fragmentNotificationsListRv.gone()
                UserPrefs.getInstance(context).setUserPendingNotifications(0)
                return
            }
            mBinding.fragmentNotificationsListRv.visible()
            mBinding.fragmentNotificationsContainer.setBackgroundColor(
                    Color.WHITE
            )
            isLoading = false
            if (notificationsAdapter == null) {
                initializeAdapter()
            }
            // Replaces the list instead of appending when this response answers a first-page
            // request, since onViewCreated sets the key to "" and a refresh sets it to null before
            // asking.
            if (TextUtils.isEmpty(lastKey)) {
                notificationsAdapter?.clear()
            }
            // Boolean ordering puts false before true and sortedBy keeps the original order within
            // each group, so unread items come first. For example, [read A, unread B, read C]
            // becomes [B, A, C]. Sorting is per page, so earlier pages are not reordered.
            val sortedList = data.notifications.sortedBy { it.isRead }
            notificationsAdapter?.addNotifications(sortedList.toMutableList())
            mBinding.fragmentNotificationsEmptyListTv.gone()
            // Stores the server's cursor; when it comes back null or empty, loadMoreItems stops
            // asking for more pages.
            lastKey = data.lastKey
            hideLoadingDialog()
            mBinding.fragmentNotificationsRefreshLayout.isRefreshing = false
            UserPrefs.getInstance(context).setUserPendingNotifications(0)
            // Each successful page adds one more bus listener, and that listener searches only
            // this page's items.
            setSubscribers(data)
        }
    }

    override fun onErrorGetNotifications() {
        // Skips all view work once the state is saved or the fragment is inactive. Otherwise the
        // error text replaces the list only if nothing is shown yet, while the refresh spinner is
        // always stopped and a snackbar shown.
        if (isActive() && !isStateSaved) {
            if (notificationsAdapter?.isEmpty() != false) {
                mBinding.fragmentNotificationsListRv.gone()
                showNoNotificationsText(getString(R.string.error_media_11002))
            }
            hideLoadingDialog()
            mBinding.fragmentNotificationsRefreshLayout.isRefreshing = false
            snackbar(getString(R.string.Generic_FatalError))
        }
    }

    override fun onFollow(func: (NotificationFollowableEntity) -> Unit) {
        followStreamPipeline.subscribe { notification ->
            if (Session.getInstance().isUserLoggedIn) {
                blockFollow.add(notification)
            }
            func(notification)
        }
                .addTo(disposables)
    }

    override fun onFollowSuccess(notification: NotificationFollowableEntity) {
        // Releases the block so the same notification can be tapped again.
        blockFollow.remove(notification)
        UserPrefs.getInstance(context)
                .setShowDiscoverPhotographers(false)
        notificationsAdapter?.setItem(notification)
        notificationsAdapter?.notifyDataSetChanged()
        if (TextUtils.isNotEmpty(notification.user.userId)) {
            // Requires following to be non-null after a successful request; its value picks the
            // follow or unfollow analytics event.
            if (notification.following!!) {
                sendFollowEvent(notification.user.userId!!)
            } else {
                sendUnfollowEvent(notification.user.userId!!)
            }
        }
    }

    override fun onFollowError(notification: NotificationFollowableEntity) {
        // Releases the block, then reverts the adapter's follow state for that user, using false
        // when following is null. Rows whose user id is empty are left untouched.
        blockFollow.remove(notification)
        if (TextUtils.isNotEmpty(notification.user.userId)) {
            notificationsAdapter?.toggleFollow(
                    notification.user.userId!!,
                    notification.following ?: false
            )
            notificationsAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDomainError(errorEntity: ErrorEntity) {
        // Each branch casts originalException to AgoraDomainException to read its code, so any
        // other exception type fails the cast. The code is formatted into the message string that
        // matches the error kind.
        when (errorEntity) {
            is ErrorEntity.GetNotisError -> {
                val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
                snackbar(getString(R.string.error_communications_13010, errorCode))
            }
            is ErrorEntity.FollowUnfollowError -> {
                val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
                snackbar(getString(R.string.error_media_11031, errorCode))
            }
            else -> {
                val errorCode = (errorEntity.originalException as AgoraDomainException).errorCode
                snackbar(getString(R.string.error_generic_500, errorCode))
            }
        }
    }

    private fun sendFollowEvent(userId: String) {
        // Relies on AgoraApplication.mContext being non-null; the followed user's id is sent as
        // the receiverid attribute.
        val event = AgoraEvent.Builder(AgoraApplication.mContext!!)
                .withEventType("USER")
                .withAction("FOLLOW_USER")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("receiverid", userId)
                .build()
        AnalyticsTracker.sendEvent(event)
    }

    private fun sendUnfollowEvent(userId: String) {
        val event = AgoraEvent.Builder(AgoraApplication.mContext!!)
                .withEventType("USER")
                .withAction("UNFOLLOW_USER")
                .withUser(Session.getInstance().profileEntity)
                .addAttribute("receiverid", userId)
                .build()
        AnalyticsTracker.sendEvent(event)
    }

    private fun setUpNotificationSettingsIcon() {
        val notificationHeader = mBinding.fragmentNotificationsNavbar
        // The pending-settings icon is shown when all notifications are turned off in prefs, the
        // settings screen has never been opened, or system notifications are disabled. Running
        // this from onResume updates the icon after returning from settings.
        if (UserPrefs.getInstance(notificationHeader.context).getUserHasDisabledAllNotifications() ||
                !UserPrefs.getInstance(notificationHeader.context).getUserHasEnterNotifSettings() ||
                !NotificationsConfig().areNotificationsEnabled(notificationHeader.context)
        ) {
            notificationHeader.setRightButtonDrawable(
                    R.drawable.ic_notis_settings_pending
            )
        } else {
            notificationHeader.setRightButtonDrawable(
                    R.drawable.ic_notis_settings
            )
        }
    }

    private fun setSubscribers(data: NotificationListEntity) {
        // Marks the notification matching event.userMessageId as grateful when a thank-you
        // changes. The listed types get isGrateful set, any other matched type is left as is, and
        // no match does nothing.
        RxBus.listen(ThankYouEntity::class.java, EventIDs.THANKYOU_CHANGED.id).subscribe { event ->
            val userNotis = data.notifications.find { it.id == event.userMessageId }
            userNotis?.run {
                when (this) {
                    is NotificationMediaLikeEntity -> {
                        isGrateful = true
                    }
                    is NotificationMediaPowerEntity -> {
                        isGrateful = true
                    }
                    is NotificationSharedMediaEntity -> {
                        isGrateful = true
                    }
                    is NotificationSharedProfileEntity -> {
                        isGrateful = true
                    }
                    is NotificationStarredProfileEntity -> {
                        isGrateful = true
                    }
                    is NotificationThankyouEntity -> {
                        isGrateful = true
                    }
                    is NotificationThankyouPoweringEntity -> {
                        isGrateful = true
                    }
                }
            }
        }
                .addTo(disposables)
    }

    override fun onFollowClicked(notification: NotificationFollowableEntity?) {
        // A null notification from the adapter is ignored; others enter followStream and pass the
        // blockFollow filter before reaching the onFollow callback.
        notification?.let { notificationNotNull ->
            followStream.onNext(notificationNotNull)
        }
    }

    private fun showNoNotificationsText(text: String) {
        if (isActive()) {
            hideLoadingDialog()
            mBinding.fragmentNotificationsEmptyListTv.text = text
            mBinding.fragmentNotificationsEmptyListTv.visibility =
                    View.VISIBLE
            // The grey background marks the empty or error state; onSuccessGetNotifications
            // switches it back to white when rows are shown.
            mBinding.fragmentNotificationsContainer.setBackgroundColor(
                    ContextCompat.getColor(mContext!!, R.color.agora_light_grey)
            )
        }
    }

    override fun hideLoadingDialog() {
    }

    private fun configureToolbar() {
        mBinding.fragmentNotificationsNavbar.setRightButtonDrawable(
                R.drawable.ic_notis_settings
        )
        // Opening settings also records that the user has visited them, so the next onResume can
        // drop the pending icon unless notifications are disabled.
        mBinding.fragmentNotificationsNavbar.setRightIconOnClickListener {
            val fragment =
                    (activity as BaseNavigationActivity).navigator.navigateToNotificationSettingsFragment()
            (activity as BaseNavigationActivity).pushFragment(fragment, fragment.fragmentTag)
            UserPrefs.getInstance(
                    mBinding.fragmentNotificationsNavbar.context
            )
                    .setUserHasEnterNotifSettings(true)
        }
        (activity as AppCompatActivity).setSupportActionBar(mBinding.fragmentNotificationsNavbar.getToolbar())
    }

    private fun initializeLoadingAdapter() {
        // Twenty placeholder rows fill the list as a skeleton until the first response swaps in
        // the real adapter.
        val items: ArrayList<Boolean> = ArrayList(20)
        for (i in 0 until 20) {
            items.add(true)
        }
        val notificationsSkeletonAdapter = NotificationsSkeletonAdapter(items)
        val rv = mBinding.fragmentNotificationsListRv
        rv.visible()
        rv.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rv.adapter = notificationsSkeletonAdapter
    }

    private fun initializeAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        mBinding.fragmentNotificationsListRv.layoutManager = layoutManager

        // Scrolling near the end calls loadMoreItems; the listener is attached only when a new
        // adapter is created, so one view gets one listener.
        mBinding.fragmentNotificationsListRv.addOnScrollListener(
                InfiniteScrollListener(
                        { loadMoreItems() },
                        layoutManager
                )
        )

        val items: ArrayList<NotificationItem> = ArrayList()

        // Starts empty; rows arrive through addNotifications, and this fragment receives the
        // follow taps.
        notificationsAdapter = NotificationsAdapter(mContext!!, items)
        notificationsAdapter?.setOnNotificationClickedListener(this)
        mBinding.fragmentNotificationsListRv.adapter = notificationsAdapter
    }

    private fun loadMoreItems() {
        // Requests the next page only when a cursor is stored. For example, after a page that
        // returns lastKey "k2", scrolling pushes "k2"; after a page with an empty key, nothing is
        // sent.
        if (TextUtils.isNotEmpty(lastKey)) {
            notificationsStream.onNext(lastKey.orEmpty())
        }
    }

    private fun setUpRefreshListener() {
        mBinding.fragmentNotificationsRefreshLayout.setOnRefreshListener {
            // Clearing the key and pushing "" makes the callback receive null, and the reply then
            // replaces the list.
            lastKey = null
            notificationsStream.onNext("")
        }
    }

    /**
     * String resource id and scene label that identify this screen to the base fragment.
     */
    override fun getScreenName(): Int {
        return R.string.notifications_fragment
    }

    override fun getScene(): String {
        return "NOTIFICATIONS"
    }
}
