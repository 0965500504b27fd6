/*
 * Shows in-app notifications one at a time from a queue in arrival order, passing each to the
 * single registered listener according to its kind. displayNotification appends and tries to
 * start. showNotifications shows the head, and a main-looper timer calls showNextNotification,
 * which removes it, hides the view and schedules the next attempt. The queue, flag and listener
 * live in this singleton and are read by the posted callbacks.
 */
package com.evdedex.agoraimages.utils

import android.os.Handler
import android.os.Looper

object AgoraNotificationManager {

    /**
     * While isShowingNotification is true, the head is the notification on screen; it is removed
     * only when its timer fires.
     */
    private var notificationQueue = mutableListOf<AgoraNotification>()
    /**
     * Keeps a second notification from starting while one is displayed; setting it true from
     * outside stops new ones from starting.
     */
    private var isShowingNotification = false
    private var listener: AgoraNotificationInterface? = null

    fun getListener(): AgoraNotificationInterface? {
        return listener
    }

    fun setListener(listener: AgoraNotificationInterface?) {
        this.listener = listener
    }

    fun getNotificationQueue(): MutableList<AgoraNotification> {
        return notificationQueue
    }

    fun setNotificationQueue(notificationQueue: MutableList<AgoraNotification>) {
        // If the list is replaced while one is showing, the pending timer removes index 0 of the
        // new list.
        this.notificationQueue = notificationQueue
    }

    fun isShowingNotification(): Boolean {
        return isShowingNotification
    }

    fun setShowingNotification(showingNotification: Boolean) {
        isShowingNotification = showingNotification
    }

    fun displayNotification(newNotification:AgoraNotification){
        notificationQueue.add(newNotification)
        showNotifications()
    }

    // Keeps the head of the queue for 3.5 s, then moves on to the next one after a 1 s pause.
    private fun showNotifications() {
        // Does nothing while a notification is up or the queue is empty; a later
        // displayNotification or the post-pause retry starts the cycle again.
        if (!isShowingNotification && notificationQueue.isNotEmpty()) {
            isShowingNotification = true
            val notification = notificationQueue.first()
            val kind = notification.kind
            // The kinds are PushNotificationHandler's push kinds, the upload's among them. Any other
            // kind is queued and timed but shows nothing.
            when (kind) {
                "action_media_star" -> listener?.showStarredNotification(notification)
                "upload_image" -> listener?.showUploadedPhoto(notification)
                "shared_image" -> listener?.showSharedPhoto(notification)
                "shared_profile" -> listener?.showSharedPhotographer(notification)
                "action_follower" -> listener?.showFollowerNotification(notification)
                "request_announcement" -> listener?.showNewPhotoRequest(notification)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                showNextNotification()
            }, 3500L)
        }
    }

    private fun showNextNotification() {
        notificationQueue.removeAt(0)
        // The flag drops before the 1 s pause, so a notification added during the pause shows at
        // once, and the delayed retry then finds the manager busy.
        isShowingNotification = false
        listener?.hideNotification()
        Handler(Looper.getMainLooper()).postDelayed({
            showNotifications()
        }, 1000L)
    }

    interface AgoraNotificationInterface {
        fun showStarredNotification(notification: AgoraNotification)
        fun showUploadedPhoto(notification: AgoraNotification)
        fun showSharedPhoto(notification: AgoraNotification)
        fun showSharedPhotographer(notification: AgoraNotification)
        fun hideNotification()
        fun showNewPhotoRequest(notification: AgoraNotification)
        fun showFollowerNotification(notification: AgoraNotification)
    }
}
