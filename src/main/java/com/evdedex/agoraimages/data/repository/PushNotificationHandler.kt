/*
 * Handles push events from the OneSignal SDK in two paths. When a notification arrives, it parses
 * the payload's additional data into a PushNotification and routes it by kind to either a system
 * notification or a level popup. When a notification is opened, it reads only the payload's url
 * and starts RouterActivity with it as a VIEW intent. The handler holds no state apart from the
 * context it was given.
 */
package com.evdedex.agoraimages.data.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import com.evdedex.agoraimages.utils.AgoraNotificationManager
import com.evdedex.agoraimages.utils.AgoraNotificationsFactory
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult

import org.json.JSONException
import org.json.JSONObject

class PushNotificationHandler(val context: Context) {


    /**
     * A null notification throws NullPointerException, but a malformed payload only logs its error
     * and is dropped.
     */
    fun onNotificationReceived(result: OSNotification?) {
        if (result == null) {
            throw NullPointerException()
        } else {
            try {
                val push = parseNotification(result)
                val kind = push.kind
                // The kind is matched against the companion constants. A kind that matches none of
                // these six branches, such as new_sold, produces nothing.
                when {
                    kind == NEW_FOLLOWER -> {
                        AgoraNotificationManager.displayNotification(AgoraNotificationsFactory.pushNewFollower(context, push))
                    }
                    kind == MEDIA_STAR -> {
                        AgoraNotificationManager.displayNotification(AgoraNotificationsFactory.pushMediaStar(context, push))
                    }
                    kind == NEW_LEVEL -> {
                        // A new level shows a popup instead of a notification, built from a fresh
                        // profile that carries only the name, level and profile image.
                        val user = UserProfileEntity()
                        user.userName = push.username
                        user.level = push.level
                        user.profileImage = push.profileImage
                        AgoraNotificationManager.displayLevelPopup(user)
                    }
                    kind == SHARED_PROFILE -> {
                        AgoraNotificationManager.displayNotification(AgoraNotificationsFactory.pushSharedProfile(context, push))
                    }
                    kind == SHARED_IMAGE -> {
                        AgoraNotificationManager.displayNotification(AgoraNotificationsFactory.pushImageShared(context, push))
                    }
                    kind == SELLER_VERIFIED -> {
                        AgoraNotificationManager.displayNotification(AgoraNotificationsFactory.pushSellerVerified(push))
                    }
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Nothing happens unless the notification, its payload and its additional data are all present
     * and the data holds a non-empty url.
     */
    fun onNotificationOpened(result: OSNotificationOpenResult?) {
        val intent: Intent
        if (result?.notification != null && result.notification.payload != null && result.notification.payload.additionalData != null) {
            val data = result.notification.payload.additionalData
            if (data.has("url")) {
                var url: String? = null
                // If getString fails, url stays null and the empty check below skips the launch.
                try {
                    url = data.getString("url")
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }

                if (!TextUtils.isEmpty(url)) {
                    intent = Intent(context, RouterActivity::class.java)
                    intent.data = Uri.parse(url)
                    intent.action = Intent.ACTION_VIEW
                    // This flag is needed because the stored context may not be an Activity, and
                    // Android requires NEW_TASK when starting an activity from such a context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * Any missing required field throws, so callers must handle both exception types.
     */
    @Throws(JSONException::class, IllegalArgumentException::class)
    fun parseNotification(notification: OSNotification?): PushNotification {
        if (notification?.payload == null || notification.payload.additionalData == null) throw IllegalArgumentException("No valid JSON")
        val data = notification.payload.additionalData
        // author and author.stats are required, and getJSONObject throws JSONException if either
        // is missing.
        val author = data.getJSONObject("author")
        val stats = author.getJSONObject("stats")
        val notificationImage = when {
            data.has("notificationImage") -> data.getString("notificationImage")
            else -> ""
        }
        val outgoingStatus = when {
            data.has("outgoingStatus") -> data.getString("outgoingStatus")
            else -> ""
        }
        // Optional fields fall back to defaults. For example, data without "stars" gives 0, and an
        // author without "username" gives "Someone".
        val username = when {
            author.has("username") -> author.getString("username")
            else -> "Someone"
        }
        val level = when {
            stats.has("level") -> stats.getString("level")
            else -> ""
        }
        val mediaId = when {
            data.has("mediaId") -> data.getString("mediaId")
            else -> null
        }
        val stars = when {
            data.has("stars") -> data.getInt("stars")
            else -> 0
        }
        val url = when {
            data.has("url") -> data.getString("url")
            else -> null
        }
        // kind, author.profileImage and author.id are required and have no defaults.
        val kind = data.getString("kind")
        val profileImage = author.getString("profileImage")
        val userId = author.getString("id")
        val toReturn = PushNotification(username, mediaId, url, kind,
                stars, level, notificationImage, outgoingStatus, profileImage, userId)
        toReturn.notificationImage = notificationImage
        toReturn.outgoingStatus = outgoingStatus
        return toReturn
    }

    /**
     * These values are compared with the payload's "kind" string.
     */
    companion object {
        val SHARED_IMAGE = "shared_image"
        val SHARED_PROFILE = "shared_profile"
        val MEDIA_STAR = "action_media_star"
        val NEW_FOLLOWER = "action_follower"
        val NEW_LEVEL = "new_level"
        val STARS_TO_LEVEL_UP = "stars_to_level_up"
        val UPLOAD_IMAGE = "upload_image"
        val SELLER_VERIFIED = "seller_verified"
        val NEW_SOLD = "new_sold"
        val REQUEST_ANNOUNCEMENT = "request_announcement"
        val REQUEST_WINNER = "request_winner"
        val REQUEST_FINALISTS = "request_finalists"
        private val VIDEO_YOUTUBE = "content_video_url_youtube"
        private val WEB = "content_web_url"
        private val TEXT = "content_text"
    }

}
