/*
 * Shows a notification as a view that slides in at the top of an activity, and takes it away again
 * on click, swipe or timeout. Some notifications are also counted as pending for the notifications
 * tab. Both setters must run before any other call: launching adds to the container, counting
 * highlights the bottom navigation, and both fields are lateinit. Every removal path ends in
 * removeForegroundNotificationView, which detaches the view after a 500 delay; the animated path
 * plays the exit animation first.
 */
package com.evdedex.agoraimages.notifications

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.evdedex.agoraimages.customviews.CustomBottomNavigationView
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.notifications.refactor.NotificationEntity
import com.evdedex.agoraimages.notifications.view.AgoraForegroundNotificationView
import com.evdedex.agoraimages.notifications.view.OnActionClickListener
import com.evdedex.agoraimages.utils.AgoraAnimationUtils
import com.evdedex.agoraimages.utils.extensions.executeWithDelay
import com.evdedex.agoraimages.utils.extensions.isVisible

class ForegroundNotification {

    /**
     * View that notification views are added to and removed from. It is unset until
     * setCoordinatorContainerView runs, and any read before then throws.
     */
    private lateinit var containerView: CoordinatorLayout

    /**
     * Navigation whose notifications tab is highlighted; it is unset until setBottomNavigationView
     * runs.
     */
    private lateinit var bottomNavView: CustomBottomNavigationView

    fun launchForegroundNotification(notificationEntity: NotificationEntity?, activity: Activity, context: Context) {
        // Does nothing when notificationEntity is null. Otherwise each call builds a new view, so
        // two calls in a row stack two views in the container.
        notificationEntity?.let {
            val foregroundNotificationView = AgoraForegroundNotificationView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setNotification(notificationEntity, object : OnActionClickListener {
                    override fun onActionClickListener() {
                        // An action click leaves the view up for a 1000 delay before the exit
                        // animation starts, while a main click starts it at once. Neither click
                        // counts the notification as pending.
                        activity.executeWithDelay({
                            removeForegroundNotificationWithAnimation(this@apply, context, activity)
                        }, 1000)
                    }

                    override fun onMainClickListener() {
                        removeForegroundNotificationWithAnimation(this@apply, context, activity)
                    }
                })
                // A swipe counts the notification as pending when its kind is allowed for the
                // feed, then detaches the view without the exit animation.
                setOnSwipeListener {
                    if (NotificationsHelper.isNotificationAllowedForFeed(notificationEntity.kind)) {
                        UserPrefs.getInstance(activity).setUserPendingNotifications(UserPrefs.getInstance(activity).getUserPendingNotifications() + 1)
                        checkPendingNotifications(context)
                    }
                    removeForegroundNotificationView(this, activity)
                }
            }
            containerView.addView(foregroundNotificationView)
            AgoraAnimationUtils.animateViewEnterTop(activity, foregroundNotificationView, object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    activity.executeWithDelay({
                        // The 6000 wait starts only after the enter animation ends, and the
                        // visibility check skips a view that is no longer shown. A notification
                        // that times out is counted as pending the same way as a swiped one, so a
                        // stored count of 2 becomes 3.
                        if (foregroundNotificationView.isVisible()) {
                            if (NotificationsHelper.isNotificationAllowedForFeed(notificationEntity.kind)) {
                                UserPrefs.getInstance(activity).setUserPendingNotifications(UserPrefs.getInstance(activity).getUserPendingNotifications() + 1)
                                checkPendingNotifications(context)
                            }
                            removeForegroundNotificationWithAnimation(foregroundNotificationView, context, activity)
                        }
                    }, 6000)
                }

                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    internal fun removeForegroundNotificationWithAnimation(foregroundNotificationView: AgoraForegroundNotificationView, context: Context, activity: Activity) {
        AgoraAnimationUtils.animateViewExitTop(context, foregroundNotificationView, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                removeForegroundNotificationView(foregroundNotificationView, activity)
            }
        })
    }

    internal fun removeForegroundNotificationView(foregroundNotificationView: AgoraForegroundNotificationView, activity: Activity) {
        activity.executeWithDelay({
            containerView.removeView(foregroundNotificationView)
        }, 500)
    }

    fun checkPendingNotifications(context: Context) {
        // Highlights the tab only when the stored count is above zero; nothing here ever clears
        // the highlight.
        if (UserPrefs.getInstance(context).getUserPendingNotifications() > 0) {
            highligthNotificationsTab()
        }
    }

    private fun highligthNotificationsTab() {
        bottomNavView.setNotificationsHighligthed()
    }

    fun setBottomNavigationView(view: CustomBottomNavigationView) {
        bottomNavView = view
    }

    fun setCoordinatorContainerView(view: CoordinatorLayout) {
        containerView = view
    }


}
