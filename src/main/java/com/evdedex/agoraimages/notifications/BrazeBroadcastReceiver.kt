/*
 * Handles Braze push broadcasts and keeps the pending-notification count in UserPrefs in step with
 * them. Each intent first has its age logged when it carries a receive timestamp, and then its
 * action decides what happens. A received push of a type NotificationsHelper allows for the feed
 * adds one to the count, and opening such a push subtracts one. Every opened push is also routed
 * by BrazeNotificationUtils, deletions are only logged, and other actions are ignored.
 */
package com.evdedex.agoraimages.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.braze.push.BrazeNotificationUtils
import com.braze.support.BrazeLogger

import java.util.concurrent.TimeUnit

class BrazeBroadcastReceiver: BroadcastReceiver() {
    private val TAG = BrazeLogger.getBrazeLogTag(BrazeBroadcastReceiver::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Each expected action is the package name with the Braze action string appended directly,
        // and an intent matches only when its action equals the whole result. The !! on context
        // and intent throws if either is null.
        val baseBrazePushAction = context!!.packageName
        val receivePushAction = baseBrazePushAction + "com.braze.push.intent.NOTIFICATION_RECEIVED"
        val openedPushAction = baseBrazePushAction + "com.braze.push.intent.NOTIFICATION_OPENED"
        val deletePushAction = baseBrazePushAction + "com.braze.push.intent.NOTIFICATION_DELETED"
        Log.d(TAG, String.format("Received intent with action %s", intent!!.action))
        logNotificationDuration(intent)
        var notificationKind: String?
        val bundleExtras = intent.extras?.get("extra") as? Bundle
        notificationKind = bundleExtras?.getString("type")
        if (receivePushAction == intent.action) {
            Log.d(TAG, "Received push notification.")
            val isAllowed = NotificationsHelper.isNotificationAllowedForFeed(notificationKind)
            // Notifications allowed for the feed increase the pending notifications count
            if (isAllowed){
                UserPrefs.getInstance(context).apply {
                    setUserPendingNotifications(getUserPendingNotifications() + 1)
                }
            }
        } else if (openedPushAction == intent.action) {
            // Opening a notification allowed for the feed decreases the pending notifications count
            val isAllowed = NotificationsHelper.isNotificationAllowedForFeed(notificationKind)
            if (isAllowed){
                UserPrefs.getInstance(context).apply {
                    setUserPendingNotifications(getUserPendingNotifications() - 1)
                }
            }

            // Routing runs after the count change, whether or not the type is allowed for the
            // feed.
            BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
        } else if (deletePushAction == intent.action) {
            Log.d(TAG, "Received push notification deleted intent.")
        } else {
            Log.d(TAG, String.format("Ignoring intent with unsupported action %s", intent.action))
        }
    }

    // Logs how long the notification has been active.
    private fun logNotificationDuration(intent: Intent) {
        if (intent.extras != null && (intent.extras!!.containsKey("appboy_push_received_timestamp"))) {
            val receivedAt = intent.extras!!.getLong("appboy_push_received_timestamp")
            // Example: received at 10,000 ms with now at 75,500 ms gives 65,500 ms, which
            // toSeconds truncates to 65.
            val timeTakenMs = System.currentTimeMillis() - receivedAt
            val timeTakenS = TimeUnit.MILLISECONDS.toSeconds(timeTakenMs)
            Log.i(TAG, "Notification active for $timeTakenS seconds.")
        }
    }

}
