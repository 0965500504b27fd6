/*
 * Feeds a RecyclerView from a mutable list that mixes section-title rows and notification rows,
 * and picks each row's holder from the item's getItemType value. Pages arrive through
 * addNotifications. When the list is empty, segmentNotifications inserts titles and puts unread
 * entries before read ones; later pages are appended unchanged. Each notification row gets a view
 * built by NotificationsViewFactory and placed in the holder's container, and follow-capable views
 * are wired to the listener registered with setOnNotificationClickedListener. toggleFollow and
 * setItem copy a following flag onto every entry for a given user id.
 */
package com.evdedex.agoraimages.presentation.notifications.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.notifications.AIFollowNotification
import com.evdedex.agoraimages.customviews.notifications.AIThankYouNotification
import com.evdedex.agoraimages.customviews.notifications.AIThankYouPoweringNotification
import com.evdedex.agoraimages.customviews.notifications.BaseNotificationView
import com.evdedex.agoraimages.customviews.notifications.NotificationsViewFactory
import com.evdedex.agoraimages.databinding.ViewHolderNotificationBinding
import com.evdedex.agoraimages.databinding.ViewHolderNotificationTitleBinding
import com.evdedex.agoraimages.entitites.notifications.NotificationItem
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationFollowableEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationMediaLikeEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedMediaEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationSharedProfileEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationThankyouPoweringEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationTitleEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUpgradedLevelEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserFinalistEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserHeroEntity
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationUserRoundWinnerEntity

/**
 * The list may be null: counts and lookups treat null as empty, and addNotifications creates the
 * list on first use. clear and addAll change the passed-in instance in place.
 */
class NotificationsAdapter(
    val context: Context,
    var notifications: MutableList<NotificationItem>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while a row is being bound, so rows bound before a listener is set get no listener
     * until they are bound again.
     */
    private var onNotificationActionClickListener:
            OnNotificationActionClicked? = null

    // View type 0 is a notification row, 1 is a section title
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Bindings are inflated without a parent, so the layout params in the row XML are not
        // applied to the root.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = ViewHolderNotificationTitleBinding.inflate(layoutInflater)
                NotificationTitleViewHolder(binding)
            }
            0 -> {
                val binding = ViewHolderNotificationBinding.inflate(layoutInflater)
                NotificationViewHolder(binding)
            }
            else -> NotificationViewHolder(ViewHolderNotificationBinding.inflate(layoutInflater))
        }
    }

    override fun getItemCount(): Int = notifications?.size ?: 0

    /**
     * Each item's class must match its type value: a type 0 item is cast to NotificationEntity and
     * a type 1 item to NotificationTitleEntity, and a mismatch throws. Other type values bind
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItemAt(position)
        val itemType = getItemViewType(position)
        when (itemType) {
            0 -> {
                item?.let {
                    val notificationHolder = holder as NotificationViewHolder
                    val notification = it as NotificationEntity
                    notificationHolder.bind(notification)
                }
            }

            1 -> {
                item?.let {
                    val notificationHolder = holder as NotificationTitleViewHolder
                    val notification = it as NotificationTitleEntity
                    notificationHolder.bind(notification.title)
                }
            }
        }
    }

    /**
     * A position beyond the list, or a null item, reports type 0.
     */
    override fun getItemViewType(position: Int) = getItemAt(position)?.getItemType() ?: 0

    /**
     * The same list instance is emptied, so the next addNotifications call segments its page
     * again.
     */
    fun clear() {
        notifications?.clear()
        notifyDataSetChanged()
    }

    /**
     * Example: a first page with 2 unread and 3 read entries becomes 7 rows: New title, 2 unread,
     * Seen title, 3 read. A second page is then appended with no titles, in the order it arrives.
     */
    fun addNotifications(newNotifications: List<NotificationEntity>) {
        val start = this.notifications?.size
        // The list is created first so that the size check below sees 0 and the first page gets
        // segmented.
        if (this.notifications == null) this.notifications = mutableListOf()
        // The first page gets split into "new" and "seen" sections
        if (this.notifications?.size == 0) {
            val segmentedNotifications = segmentNotifications(newNotifications)
            this.notifications?.addAll(segmentedNotifications)
        } else {
            this.notifications?.addAll(newNotifications)
        }
        notifyDataSetChanged()
    }

    fun isEmpty() = itemCount == 0

    /**
     * Only NotificationFollowEntity rows are matched here, and each matching row is refreshed by
     * its index.
     */
    fun toggleFollow(userId: String, following: Boolean) {
        val followEntities = notifications?.filterIsInstance<NotificationFollowEntity>()
            ?.filter { it.user.userId == userId }
        followEntities?.forEach { notification ->
            notification.following = following
            notifyItemChanged(notification)
        }
    }

    fun setOnNotificationClickedListener(listener: OnNotificationActionClicked) {
        onNotificationActionClickListener = listener
    }

    /**
     * Returns null for positions at or past the end, which getItemViewType and onBindViewHolder
     * treat as a type 0 row with nothing to bind.
     */
    private fun getItemAt(position: Int) =
        if (position < (notifications?.size ?: 0)) notifications?.get(position)
        else null

    /**
     * Finds the row with indexOf, which compares by equals, and refreshes that adapter position.
     */
    fun notifyItemChanged(notificationChanged: NotificationEntity) {
        val indexOfFollowed = notifications?.indexOf(notificationChanged)
        indexOfFollowed?.let { notifyItemChanged(it) }
    }

    /**
     * Passed to follow-capable notification views, which report follow taps back with their
     * entity.
     */
    interface OnNotificationActionClicked {
        fun onFollowClicked(notification: NotificationFollowableEntity?)
    }

    inner class NotificationTitleViewHolder(val binding: ViewHolderNotificationTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.notificationTitle.text = title
        }
    }

    inner class NotificationViewHolder(
        val binding: ViewHolderNotificationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * When the factory returns null, the container is left as it was.
         */
        fun bind(notification: NotificationEntity) {
            val notificationView = NotificationsViewFactory
                .createNotification(context, notification)
            notificationView?.let {
                val layoutParams = ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setNotificationViewListeners(notificationView, notification)
                binding
                    .viewHolderNotificationViewContainer
                    .run {
                        setLayoutParams(layoutParams)
                        // Holders are recycled, so the previous notification view is removed
                        // before the new one is added; otherwise views from earlier binds would
                        // pile up.
                        removeAllViews()
                        addView(notificationView)
                    }
            }
        }

        private fun setNotificationViewListeners(
            notificationView: BaseNotificationView,
            notification: NotificationEntity
        ) {
            // Only the follow, thank-you and thank-you-powering entities get the listener. The
            // cast relies on the factory having returned the matching view class for each of them.
            when (notification) {
                is NotificationFollowEntity -> {
                    onNotificationActionClickListener?.let {
                        (notificationView as AIFollowNotification).setOnFollowClickListener(it)
                    }
                }

                is NotificationThankyouEntity -> {
                    onNotificationActionClickListener?.let {
                        (notificationView as AIThankYouNotification).setOnFollowClickListener(it)
                    }
                }

                is NotificationThankyouPoweringEntity -> {
                    onNotificationActionClickListener?.let {
                        (notificationView as AIThankYouPoweringNotification).setOnFollowClickListener(it)
                    }
                }

                is NotificationUpgradedLevelEntity -> {
                }
                is NotificationUserFinalistEntity -> {
                }
                is NotificationUserRoundWinnerEntity -> {
                }

                is NotificationUserHeroEntity -> {
                }

                is NotificationMediaLikeEntity -> {
                }

                is NotificationSharedMediaEntity -> {
                }

                is NotificationSharedProfileEntity -> {
                }

            }
        }
    }

    /**
     * Unread order and read order are each kept as they came. Example: entries [A read, B unread,
     * C read] give New title, B, Seen title, A, C. If nothing is unread, only the Seen title comes
     * first. If everything is unread, the Seen title still ends the list with nothing after it.
     */
    private fun segmentNotifications(notifications: List<NotificationEntity>): List<NotificationItem> {
        val segmentedNotifications = mutableListOf<NotificationItem>()
        val unreadNotifications = notifications.filterNot { it.isRead }
        if (unreadNotifications.isEmpty()) {
            val seenTitle = NotificationTitleEntity(context.getString(R.string.NotificationsFeed_Seen_Title))
            segmentedNotifications.add(seenTitle)
            segmentedNotifications.addAll(notifications)
        } else {
            val unseenTitle = NotificationTitleEntity(context.getString(R.string.NotificationsFeed_New_Title))
            val seenTitle = NotificationTitleEntity(context.getString(R.string.NotificationsFeed_Seen_Title))
            segmentedNotifications.add(unseenTitle)
            segmentedNotifications.addAll(notifications.filterNot { it.isRead })
            segmentedNotifications.add(seenTitle)
            segmentedNotifications.addAll(notifications.filter { it.isRead })
        }
        return segmentedNotifications
    }

    /**
     * Matches every NotificationFollowableEntity, not only follow entities, by user id. It changes
     * only the data, so rows show the new flag when they are next bound.
     */
    fun setItem(notification: NotificationFollowableEntity) {
        val followEntities = notifications?.filterIsInstance<NotificationFollowableEntity>()
            ?.filter { it.user.userId == notification.user.userId }
        followEntities?.forEach { followEntity ->
            followEntity.following = notification.following
        }
    }
}
