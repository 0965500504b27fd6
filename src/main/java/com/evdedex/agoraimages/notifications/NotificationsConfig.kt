/*
 * Registers the app's notification channels on Android O and later, and reports whether
 * notifications are switched on, app-wide or per channel. createNotificationsChannels sends nine
 * fixed channel ids through createChannel, each with a title and body read from string resources
 * at default importance. The status queries read channels back through NotificationManagerCompat:
 * getNotificationsChannelsStatus lists each registered channel with an enabled flag,
 * areAllNotificationChannelsDisabled reduces that list, and areNotificationsEnabled combines the
 * result with the app-wide switch. No state is kept beyond the constant ids, so the methods can be
 * called in any order.
 */
package com.evdedex.agoraimages.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.TextUtils
import kotlin.Pair

class NotificationsConfig {

    private val CHANNEL_BRAZE_DEFAULT = "com_appboy_default_notification_channel"

    /**
     * The system stores the user's settings for a channel under its id, so a renamed id shows up
     * as a new channel while the old one stays registered until it is passed to
     * deleteNotificationChannel.
     */
    private val CHANNEL_NEW_CONTEST = "agora.contest.new.contests"
    private val CHANNEL_NEW_TOP_50 = "agora.contest.new.top50"
    private val CHANNEL_ROUND_RESULTS = "agora.contest.round.results"
    private val CHANNEL_NEW_TOP_5 = "agora.contest.new.top5"
    private val CHANNEL_NEW_HERO = "agora.contest.new.hero"
    private val CHANNEL_NEW_FOLLOWERS = "agora.you.new.followers"
    private val CHANNEL_STARS = "agora.you.stars"
    private val CHANNEL_PHOTO_SHARES = "agora.you.photo.shares"
    private val CHANNEL_LEVEL_UP = "agora.you.level.up"
    private val CHANNEL_NEW_ARTICLES = "agora.new.articles"
    /*--------------------------*
       Public Methods
    *--------------------------*/

    fun createNotificationsChannels(context: Context) {
        // Channels exist only from API 26, so older devices register nothing. Creating an id that
        // already exists does not reset the importance the user chose, so this can run on every
        // start.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel(context, CHANNEL_NEW_CONTEST,
                         context.getString(R.string.NotificationSettings_Contest_NewContestTitle),
                         context.getString(R.string.NotificationSettings_Contest_NewContestBody))
            createChannel(context, CHANNEL_NEW_TOP_50,
                         context.getString(R.string.NotificationSettings_Contest_Top50Title),
                         context.getString(R.string.NotificationSettings_Contest_Top50Body))
            createChannel(context, CHANNEL_ROUND_RESULTS,
                         context.getString(R.string.NotificationSettings_Contest_VotingRoundsTitle),
                         context.getString(R.string.NotificationSettings_Contest_VotingRoundsBody))
            createChannel(context, CHANNEL_NEW_TOP_5,
                         context.getString(R.string.NotificationSettings_Contest_Top5Title),
                         context.getString(R.string.NotificationSettings_Contest_Top5Body))
            createChannel(context, CHANNEL_NEW_HERO,
                         context.getString(R.string.NotificationSettings_Contest_HeroTitle),
                         context.getString(R.string.NotificationSettings_Contest_HeroBody))
            createChannel(context, CHANNEL_NEW_FOLLOWERS,
                         context.getString(R.string.NotificationSettings_You_FollowsTitle),
                         context.getString(R.string.NotificationSettings_You_FollowsBody))
            createChannel(context, CHANNEL_STARS,
                         context.getString(R.string.NotificationSettings_You_StarsTitle),
                         context.getString(R.string.NotificationSettings_You_StarsBody))
            createChannel(context, CHANNEL_PHOTO_SHARES,
                         context.getString(R.string.NotificationSettings_You_SharedTitle),
                         context.getString(R.string.NotificationSettings_You_SharedBody))
            createChannel(context, CHANNEL_NEW_ARTICLES,
                         context.getString(R.string.NotificationSettings_Agora_BlogTitle),
                         context.getString(R.string.NotificationSettings_Agora_BlogBody))
        }
    }

    /**
     * Below API 26 there are no channels, so the call is skipped and nothing happens.
     */
    fun deleteNotificationChannel(context: Context, channelId: String) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.deleteNotificationChannel(channelId)
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        // On API 26 and later the app-wide switch can be on while every channel is blocked, so
        // both conditions are needed. Below API 26 only the app-wide switch exists.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.areNotificationsEnabled() && !areAllNotificationChannelsDisabled(
                context)
        } else {
            notificationManager.areNotificationsEnabled()
        }
    }

    /**
     * A channel counts as enabled unless its importance is IMPORTANCE_NONE, which is what the user
     * sets by blocking it. Below API 26 NotificationManagerCompat reports no channels, so the list
     * is empty.
     */
    fun getNotificationsChannelsStatus(context: Context): List<Pair<String, Boolean>> {
        val list = mutableListOf<Pair<String, Boolean>>()
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        val notificationsChannels = notificationManagerCompat.notificationChannels
        notificationsChannels.forEach { notificationChannel ->
            list.add(Pair(notificationChannel.id,
                (notificationChannel.importance != NotificationManager.IMPORTANCE_NONE)) as Pair<String, Boolean>)
        }
        return list
    }

    fun isNotificationChannelEnabled(context: Context, channelId: String): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationChannel = notificationManager.getNotificationChannel(channelId)


        // Returns false only when the channel exists and is blocked. An id that was never created,
        // or was deleted, yields null and therefore counts as enabled.
        return !(notificationChannel != null &&
            (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE))
    }

    fun areAllNotificationChannelsDisabled(context: Context): Boolean {
        val notificationsChannels = getNotificationsChannelsStatus(context)
        // The count of disabled entries must equal the total, and the list must not be empty. Nine
        // channels with two blocked gives 9 vs 2, so the result is false. With zero channels the
        // counts are 0 and 0, and isNotEmpty turns the result to false.
        return (notificationsChannels.size == notificationsChannels.filter { !it.second }
            .size) && notificationsChannels.isNotEmpty()
    }

    /*--------------------------*
       Private Methods
    *--------------------------*/

    private fun createChannel(context: Context, id: String, name: String, description: String? = null,
                              importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
        // Any importance passed in applies only when the id is first created, as repeat creations
        // keep the user's setting.
        val channel = NotificationChannel(id, name, importance)
        // The description is set only when TextUtils.isNotEmpty accepts it, so a null or blank
        // body leaves the channel with no description.
        if (TextUtils.isNotEmpty(description)) {
            channel.description = description
        }
        // Register the channel with the system.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // For an id that is already registered, only the name and description are updated.
        notificationManager.createNotificationChannel(channel)
    }

}
