/*
 * Decides how each Braze push is shown. In the foreground path, the push extras are rebuilt into
 * JSON shaped like a server notification response. That JSON is parsed with Gson and
 * NotificationMessageDeserializer, converted to an entity and added to
 * ForegroundNotificationQueueManager on the UI thread, and no system notification is returned.
 * This path needs the app in the foreground, a BaseNavigationActivity as the current activity and
 * a push type that NotificationsHelper allows as a heads-up. In every other case Braze's default
 * builder makes the notification, grouped by its channel id. The private helpers pick sender
 * fields that depend on the push type.
 */
package com.evdedex.agoraimages.notifications

import android.app.Notification
import android.os.Bundle

import com.evdedex.agoraimages.AgoraApplication
import com.evdedex.agoraimages.data.network.deserializer.NotificationMessageDeserializer
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationMessageResponseModel
import com.evdedex.agoraimages.data.network.model.response.notifications.NotificationResponseModel
import com.evdedex.agoraimages.entitites.notifications.refactor.toNotificationEntity
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.appboy.models.push.BrazeNotificationPayload
import com.braze.IBrazeNotificationFactory
import com.braze.push.BrazeNotificationFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken

class AgoraNotificationFactory : IBrazeNotificationFactory {
    override fun createNotification(payload: BrazeNotificationPayload?): Notification? {
        if (payload == null) {
            // A null payload goes straight to Braze's default factory.
            return BrazeNotificationFactory.getInstance().createNotification(payload)
        }
        val currentActivity = AgoraApplication.instance?.currentActivity
        // The !! throws if the application instance is not set.
        val isAppInForegound = AgoraApplication.instance?.isInForeground!!
        // Type is null when the push has no "type" extra, and that null is what the heads-up check
        // receives.
        val type = payload.brazeExtras.getString("type", null)
        val allowed = NotificationsHelper.isNotificationAllowedForHeadsUp(type)
        // When the app is in foreground and the notification is allowed as heads-up, it is sent to the foreground queue instead
        if (!isAppInForegound || !allowed || currentActivity == null || currentActivity !is BaseNavigationActivity) {
            // Stays null when Braze's builder returns null, so the method then returns null too.
            var regularNotification : Notification? = null
            val notificationChannelId = payload.notificationChannelId
            // Otherwise a regular notification is built, grouped by its channel
            BrazeNotificationFactory.populateNotificationBuilder(
                payload
            )?.let {notification ->
                notification.setGroup(notificationChannelId)
                // Setting the group to the channel id lets pushes from the same channel stack
                // together.
                regularNotification = notification.build()

            }
            return regularNotification
        } else {
            // The parse and enqueue are handed to the activity's UI thread; the method itself
            // returns null rather than a notification.
            currentActivity.runOnUiThread {
                val notificationResponseModel = getNotificationModelFromBundles(payload.notificationExtras, payload.brazeExtras)
                ForegroundNotificationQueueManager.getInstance(currentActivity).add(notificationResponseModel.toNotificationEntity())
            }
        }

        return null
    }

    private fun getNotificationModelFromBundles(notificationExtras: Bundle?, brazeExtras: Bundle?): NotificationResponseModel {

        //The content from the notification

        val jsonUserObj = JsonObject().apply {
            // This is the user block of the payload. Id and picture depend on the push type, and
            // the name comes from the "username" extra.
            val userId = getUserIdFromPush(brazeExtras)
            addProperty("userId", userId)
            addProperty("name", brazeExtras?.getString("username", null))
            // Defaults to "0", so a missing level gives 0 and "3" gives 3; a non-numeric value
            // makes toInt throw NumberFormatException.
            addProperty("level", brazeExtras?.getString("level", "0")?.toInt() ?: 0)
            // These two properties are constants, not read from the push.
            addProperty("username", "")
            addProperty("stars", 0)
            addProperty("profileImage", getProfileImageFromPush(brazeExtras))
        }

        // Every data field is copied as a string, and absent keys become JSON null.
        val jsonData = JsonObject().apply {
            addProperty("mediaId", brazeExtras?.getString("mediaId", null))
            addProperty("authorId", brazeExtras?.getString("authorId", null))
            addProperty("stars", brazeExtras?.getString("stars", null))
            addProperty("mediaUrl", brazeExtras?.getString("mediaUrl", null))
            addProperty("creditsRewardAmount", brazeExtras?.getString("credits", null))
            addProperty("rewardCredits", brazeExtras?.getString("rewardCredits", null))
            // Reads the same "stars" extra as the stars field above, just as "credits" feeds both
            // creditsRewardAmount and credits.
            addProperty("levelUpStarsReward", brazeExtras?.getString("stars", null))
            addProperty("rewardStars", brazeExtras?.getString("rewardStars", null))
            addProperty("level", brazeExtras?.getString("level", null))
            addProperty("credits", brazeExtras?.getString("credits", null))
            addProperty("contestName", brazeExtras?.getString("contestName", null))
            addProperty("contestId", brazeExtras?.getString("contestId", null))
            addProperty("topNumber", brazeExtras?.getString("topNumber", null))
            addProperty("requesterImage", brazeExtras?.getString("requesterImage", null))
            addProperty("roundNumber", brazeExtras?.getString("roundNumber", null))
            addProperty("following", brazeExtras?.getString("following", null))
            addProperty("coverUrl", brazeExtras?.getString("coverUrl", null))
            addProperty("phaseId", brazeExtras?.getString("phaseId", null))
        }

        val jsonObject = JsonObject().apply {
            // Bundle.getLong gives 0 when the timestamp key is missing, and a null bundle makes
            // createdAt JSON null.
            addProperty("createdAt", notificationExtras?.getLong("appboy_push_received_timestamp"))
            addProperty("senderId", "")
            addProperty("receiverId", "")
            // An absent type gives an empty kind string.
            addProperty("kind", brazeExtras?.getString("type", "") ?: "")
            addProperty("isRead", false)
            // The id defaults to an empty string when userMessageId is missing.
            addProperty("id", brazeExtras?.getString("userMessageId", ""))
            add("data", jsonData)
        }

        val combinedJsonObject = JsonObject().apply {
            add("message", jsonObject)
            add("senderUserCompact", jsonUserObj)
            // Following is stored as the string "false" when absent, not as a boolean.
            val following = brazeExtras?.getString("following", "false") ?: null
            addProperty("following", following)
        }

        // Parse into the response model using Gson
        val notificationMessageDeserializer = NotificationMessageDeserializer()
        // This TreeTypeAdapter has only a deserializer, so reading
        // NotificationMessageResponseModel goes through NotificationMessageDeserializer, with a
        // plain Gson passed as its context.
        val type = TypeToken.get(NotificationMessageResponseModel::class.java)
        val adapter = TreeTypeAdapter(null, notificationMessageDeserializer, Gson(), type, null)

        val notificationGsonBuilder = GsonBuilder()
        // Only this builder's Gson uses the custom adapter; any NotificationMessageResponseModel
        // it meets while parsing goes through the deserializer.
        notificationGsonBuilder.registerTypeAdapter(NotificationMessageResponseModel::class.java, adapter)

        val notificationGson: Gson = notificationGsonBuilder.create()
        return notificationGson.fromJson<NotificationResponseModel>(combinedJsonObject, NotificationResponseModel::class.java)!!
    }

    /**
     * A null bundle gives null. Follower pushes take the sender id from "followerId", and all
     * other types take it from "userId".
     */
    private fun getUserIdFromPush(brazeExtras: Bundle?): String? {
        return brazeExtras?.let {
            val notificationKind = brazeExtras?.getString("type", "") ?: ""
            when (notificationKind) {
                NotificationKind.ACTION_FOLLOWER.value -> {
                    brazeExtras?.getString("followerId", null)
                }
                else -> {
                    brazeExtras?.getString("userId", null)
                }
            }
        }
    }

    /**
     * For nine kinds the picture is the "userPictureUrl" extra. INVITER_USER, any other kind or a
     * null bundle yields null.
     */
    private fun getProfileImageFromPush(
        brazeExtras: Bundle?,
    ) : String?{
        return brazeExtras?.let { bundleExtras->
            val notificationKind = brazeExtras?.getString("type", "") ?: ""
            when (notificationKind) {
                NotificationKind.ACTION_FOLLOWER.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.SHARED_IMAGE.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.SHARED_PROFILE.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.ACTION_MEDIA_STAR.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.INVITED_USER_REGISTER.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.ACTION_STAR_PROFILE.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.ACTION_POWER_MEDIA.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.THANKS_POWERING_MEDIA.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.ACTION_THANKS_STARRING_PROFILE.value -> {
                    brazeExtras.getString("userPictureUrl", null)
                }
                NotificationKind.INVITER_USER.value -> {
                     null
                }
                else -> {
                     null
                }
            }
        }
    }

}
