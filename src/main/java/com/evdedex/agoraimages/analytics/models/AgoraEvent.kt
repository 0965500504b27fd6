/*
 * Builds analytics events. A Builder fills device, session, locale and scene defaults from the
 * context and stored preferences. Callers then set the event type, action, scene, user and
 * attributes, and build() copies all of it into an AgoraEvent. The event adds device details and a
 * timestamp, and its toString serializes it to JSON with Gson. Creating a Builder with a context
 * advances and saves a persisted actor step counter. The action must be set before withUser for
 * the guest fallback to apply.
 */
package com.evdedex.agoraimages.analytics.models

import android.content.Context
import android.os.Build
import com.evdedex.agoraimages.analytics.tracker.AnalyticsHelper
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.tracking.SessionLifecycleManager
import com.evdedex.agoraimages.utils.DeviceUtils
import com.evdedex.agoraimages.utils.LocaleUtils
import com.evdedex.agoraimages.utils.date.DateUtils
import com.google.gson.Gson

/**
 * Gson uses these field names as the JSON keys, and it also includes the inherited platform field.
 */
class AgoraEvent private constructor(builder: Builder): AgoraAndroidEvent() {

    var appversion: String? = null

    var device: String? = null

    var osversion: String? = null

    var deviceid: String? = null

    var appsflyerid: String? = null

    var locale: String? = null

    var actorid: String? = null

    var actorusername: String? = null

    var sessionid: String? = null

    var action: String? = null

    var eventtype: String? = null

    var scene: String? = null

    var timestamp: Long? = null

    var attributes: HashMap<String, Any>? = null

    var actorstep: Int? = null

    var actortype: String? = null

    init {
        this.deviceid = builder.deviceId
        this.appsflyerid = builder.appsflyerId
        this.locale = builder.locale
        this.actorid = builder.actorId
        this.actorusername = builder.actorUsername
        this.sessionid = builder.sessionId
        this.action = builder.action
        this.eventtype = builder.eventType
        this.scene = builder.scene
        // An unset timestamp falls back to the time when build() runs, not the time when the
        // builder was created.
        this.timestamp = builder.timestamp ?: DateUtils.getNowTime()
        this.attributes = builder.attributes
        this.actorstep = builder.actorStep
        this.actortype = builder.actorType

        // This runs after the builder values are copied, so callers cannot set the device, OS
        // version or app version.
        addDeviceInformation()
    }

    private fun addDeviceInformation() {
        this.device = DeviceUtils.deviceName
        this.osversion = Build.VERSION.SDK_INT.toString()
        this.appversion = "3.9.0"
    }

    override fun toString(): String {

        // A default Gson instance leaves null fields out of the output.
        return Gson().toJson(this).toString()
    }

    /**
     * As a data class, its equality and hashCode depend only on context, because the var
     * properties are declared outside the constructor.
     */
    data class Builder(val context: Context?) {

        var deviceId: String? = null

        var appsflyerId: String? = null

        var sessionId: String? = null

        var locale: String? = null

        var actorId: String? = null

        var actorUsername: String? = null

        var action: String? = null

        var eventType: String? = null

        var scene: String? = null

        var timestamp: Long? = null

        var attributes: HashMap<String, Any>? = null

        var actorStep: Int? = null

        var actorType: String? = null

        init {
            // With a null context none of these defaults are set, and the actor step stays null.
            context?.let {
                this.deviceId = DeviceUtils.getUniqueDeviceId(it)
                this.appsflyerId = AnalyticsHelper.getAppsFlyerId(it)
                this.sessionId = AppPrefs.getInstance(it)?.getSessionId() ?: ""
                this.locale = LocaleUtils.getCurrentLocaleString(it)

                // Increment the stored actor step and persist it
                this.actorStep = AppPrefs.getInstance(it)?.getActorStep()?.plus(1)
                // Example: a stored step of 4 gives this event 5 and saves 5, so the next Builder
                // gets 6. If getInstance returns null, the safe call skips the save.
                AppPrefs.getInstance(it)?.setActorStep(actorStep!!)

                // This scene is only a default; withScene replaces it, even with null.
                this.scene = SessionLifecycleManager.currentScene
            }
        }

        fun withEventType(eventType: String) = apply {
            this.eventType = eventType
        }

        fun withScene(scene: String?) = apply {
            this.scene = scene
        }

        fun withAction(action: String) = apply {
            this.action = action
        }

        fun withTimeStamp(timestamp: Long) = apply {
            this.timestamp = timestamp
        }

        fun withUser(user: UserProfileEntity?) = apply {
            // A null user falls back to the stored profile. Premium outranks verified, so a user
            // who is both is typed premium.
            if(user == null) {
                this.actorId = UserPrefs.getInstance(context).getUserId() ?: anonymousActor()
                this.actorUsername =
                    UserPrefs.getInstance(context).getUserUserName() ?: anonymousActor()
                this.actorType = if (UserPrefs.getInstance(context).isPremium()) "premium" else if (UserPrefs.getInstance(context).isVerified()) "verified" else "common"
            } else {
                this.actorId = user?.id ?: anonymousActor()
                this.actorUsername = user?.userName ?: anonymousActor()
                this.actorType = if (user?.isPremium == true) "premium"
                                    else if (user?.isVerified == true) "verified"
                                        else "common"
            }
        }

        fun addAttribute(name: String, value: Any?) = apply {
            // Null values are dropped. The map is created on first use, so attributes stays null
            // if nothing was added, and a repeated name overwrites the earlier value.
            if (value != null) {
                 if (attributes == null) {
                     attributes = hashMapOf()
                 }
                 attributes?.put(name, value)
            }
        }

        fun build(): AgoraEvent {
            // Each call creates a new event from the builder's current state.
            return AgoraEvent(this)
        }

        // Actions that may be tracked without a known user
        private fun canBeAnonymous(): Boolean {
            // This compares against the action set so far; if no action has been set yet, the
            // result is false.
            return listOf(
                "CLOSE_APP",
                "OPEN_APP",
                "RESUME",
                "VIDEO_IMPRESSION",
                "VIDEO_PLAYBACK",
                "VIDEO_FULLSCREEN",
                "VIDEO_ORIENTATION_UPDATE"
            ).contains(this.action)
        }

        /**
         * Example: action OPEN_APP with no stored user id gives guest, while any unlisted action
         * leaves the id and username null.
         */
        private fun anonymousActor() = if (canBeAnonymous()) "guest" else null
    }
}
