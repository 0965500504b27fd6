/*
 * Sends analytics to an AppsFlyer tracker and a Braze tracker that are built once per process.
 * Callers run initialize with the Application first, then reach the shared object through
 * getInstance. Screen views go to every tracker in the list. Event calls are filtered by tracker
 * type, so each event reaches one backend. A missing Bundle is replaced with Bundle.EMPTY before
 * dispatch, and the Events companion holds event name strings.
 */
package com.evdedex.agoraimages.tracking

import android.app.Application
import android.os.Bundle

class AnalyticsTracker private constructor(application: Application) {
    /**
     * Filled in the constructor, so both trackers are created, and AppsFlyer is started, as soon
     * as initialize runs.
     */
    private val trackers: List<Tracker> = object : ArrayList<Tracker>() {
        init {
            add(AppsFlyerTracker(application))
            add(BrazeTracker(application))
        }
    }

    fun trackScreen(screenName: String) {
        for (tracker in trackers) {
            tracker.trackScreen(screenName)
        }
    }

    @JvmOverloads
    fun trackAppsFlyerEvent(event: String, params: Bundle? = null) {
        for (tracker in trackers) {
            if (tracker is AppsFlyerTracker) {
                tracker.trackEvent(event, params ?: Bundle.EMPTY)
            }
        }
    }

    fun trackBrazeEvent(event: String, params: Bundle? = null) {
        for (tracker in trackers) {
            if (tracker is BrazeTracker) {
                tracker.trackEvent(event, params ?: Bundle.EMPTY)
            }
        }
    }

    interface Screens {
        companion object
    }

    interface Events {
        companion object {
            val REGISTER = "register"
            val LOGIN = "login"
            val EDIT_PROFILE = "edit_profile"
            val UPLOAD_PHOTO = "upload_photo"
            val PROFILE_PHOTO = "profile_photo"
            val FOLLOW = "follow"
            val PHOTO_LIKE = "photo_like"
            val SEARCH = "search"
            val SHARE_PHOTO = "share_photo"
            val SHARE_PROFILE = "share_profile"
            val INVITES = "invite_credits"
            val BONUS_AD_CREDITS = "bonus_ad_credits"
            val CONTEST_PHOTO = "contest_photo"
            val CONTEST_VOTE = "contest_vote"
        }
    }

    companion object {
        /**
         * Reading this before initialize or setInstance throws
         * UninitializedPropertyAccessException, because a lateinit property has no default.
         */
        private lateinit var instance: AnalyticsTracker

        @Synchronized
        fun initialize(application: Application) {
            instance = AnalyticsTracker(application)
        }

        @Synchronized
        fun getInstance(): AnalyticsTracker {
            return instance
        }

        fun setInstance(instance: AnalyticsTracker) {
            this.instance = instance
        }
    }
}
