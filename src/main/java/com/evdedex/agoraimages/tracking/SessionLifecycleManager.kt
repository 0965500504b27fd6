/*
 * Tracks app sessions across start and pause using timestamps stored in AppPrefs, queuing
 * OPEN_APP, RESUME and CLOSE_APP event builders in pendingEvents. onPause stores the pause time;
 * onStart then uses it to resume, to close and restart, or to begin a new session. A stored pause
 * time of -1 means no pause, and the resume and restart paths reset it to -1 after use.
 */
package com.evdedex.agoraimages.tracking

import android.content.Context

import com.evdedex.agoraimages.analytics.models.AgoraEvent
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.utils.date.DateUtils

object SessionLifecycleManager {
    /**
     * 10 minutes, or 600000 ms; a longer pause ends the session.
     */
    private const val MAX_TIME_PAUSED: Long = 10 * 60 * 1000

    /**
     * Holds unbuilt builders, so updatePendingEventsScenes can still stamp the current scene on
     * them.
     */
    val pendingEvents: MutableList<AgoraEvent.Builder> = mutableListOf()
    var currentScene: String = "UNKNOWN"
        private set

    fun setCurrentScene(scene: String) {
        currentScene = scene
    }

    /**
     * Example: a pause at T followed by a start at T+11 min closes and restarts the session; at
     * T+5 min it resumes, unless ignore-events is set or prefs are missing, in which case the
     * pause time stays as stored.
     */
    fun onStart(context: Context) {
        // launched or resumed
        if (isSessionPaused(context)) {
            if (isSessionOutdated(context)) {
                finishAndStartSession(context)
            } else {
                if (AppPrefs.getInstance(context)?.getIgnoreEvents() == false) {
                    resumeSession(context)
                }
            }
        } else {
            startNewSession(context)
        }
    }

    fun onPause(context: Context) {
        AppPrefs.getInstance(context)?.setTimePause(DateUtils.getNowTime())
    }

    fun clearPendingEvents() {
        pendingEvents.clear()
    }

    fun updatePendingEventsScenes() {
        for (pendingEvent in pendingEvents) {
            pendingEvent.withScene(currentScene)
        }
    }

    private fun isSessionPaused(context: Context): Boolean {
        val timestampPause: Long? = AppPrefs.getInstance(context)?.getTimePause()
        // A null pause time, including missing prefs, counts as not paused and leads to a new
        // session.
        return timestampPause != null && timestampPause > -1
    }

    private fun isSessionOutdated(context: Context): Boolean {
        val now: Long = DateUtils.getNowTime()
        val timestampPause: Long = AppPrefs.getInstance(context)?.getTimePause()?: 0

        return (now - timestampPause) > MAX_TIME_PAUSED
    }

    private fun startNewSession(context: Context) {
        val now: Long = DateUtils.getNowTime()
        AppPrefs.getInstance(context)?.setTimeStart(now)
        var sessionId = Session.getInstance().generateSessionId()
        AppPrefs.getInstance(context)?.setSessionId(sessionId)
        // Each new session stores a freshly generated session id and resets the actor step to 0.
        AppPrefs.getInstance(context)?.setActorStep(0)

        pendingEvents.add(AgoraEvent.Builder(context)
            .withAction("OPEN_APP")
            .withEventType("USER")
            .withUser(Session.getInstance().getProfileEntity())
            .withTimeStamp(DateUtils.getNowTime()))
    }

    private fun resumeSession(context: Context) {
        // deltatime is the pause time minus the session start; the !! calls throw if prefs or
        // either stored time is missing.
        val deltaTime: Long = AppPrefs.getInstance(context)?.getTimePause()!!.minus(AppPrefs.getInstance(context)?.getTimeStart()!!)

        pendingEvents.add(AgoraEvent.Builder(context)
            .withAction("RESUME")
            .withEventType("USER")
            .withUser(Session.getInstance().getProfileEntity())
            .withTimeStamp(DateUtils.getNowTime())
            .addAttribute("deltatime", deltaTime)
        )

        AppPrefs.getInstance(context)?.setTimePause(-1)
    }

    private fun finishAndStartSession(context: Context) {
        val timePause: Long? = AppPrefs.getInstance(context)?.getTimePause()
        // CLOSE_APP is stamped with the pause time rather than now, and its duration runs from
        // session start to that pause.
        var sessionDuration: Long = timePause!!.minus(AppPrefs.getInstance(context)?.getTimeStart()!!)
        val date = timePause

        pendingEvents.add(AgoraEvent.Builder(context)
            .withAction("CLOSE_APP")
            .withEventType("USER")
            .withUser(Session.getInstance().getProfileEntity())
            .withTimeStamp(date)

            .addAttribute("sessionduration", sessionDuration)
        )

        AppPrefs.getInstance(context)?.setTimePause(-1)
        // The session id is cleared before startNewSession stores a new one.
        AppPrefs.getInstance(context)?.setSessionId("")
        startNewSession(context)
    }
}
