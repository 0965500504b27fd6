package com.evdedex.agoraimages.data.preferences

import android.content.Context

import com.evdedex.agoraimages.tracking.ErrorReporter

/**
 * Every key is file name, separator and suffix, e.g. "settings_defaults.agora" + "." +
 * "app.session.id" gives "settings_defaults.agora.app.session.id".
 */
class AppPrefs(context: Context) : BasePrefs(context) {

    override val settingsFile: String = FILE_NAME

    override val separator: String = SEPARATOR


    /**
     * get the opening counter
     */
    fun getOpeningCounter(): Int {
        // Returns 0 before the counter has ever been set.
        return getIntSetting("$settingsFile$separator$APP_OPENING_COUNTER")
    }

    /**
     * set the opening counter
     */
    fun setOpeningCounter(counter: Int) {
        setSetting("$settingsFile$separator$APP_OPENING_COUNTER", counter)
    }

    /**
     * get show how voting work has been shown
     */
    fun getHowVotingWorkHasBeenShown(): Boolean {
        return getBooleanSetting("$settingsFile$separator$SHOW_HOW_VOTING_WORK")
    }

    /**
     * set the show how voting work has been shown
     */
    fun setHowVotingWorkHasBeenShown(howVotingWorkHasBeenShown: Boolean) {
        setSetting("$settingsFile$separator$SHOW_HOW_VOTING_WORK", howVotingWorkHasBeenShown)
    }

    /**
     * get the referral token
     */
    fun getReferralToken(): String? {
        // Returns an empty string, not null, when no token is stored.
        return getStringSetting("$settingsFile$separator$REFERRAL_TOKEN")
    }

    /**
     * Passing null removes the key, so the getter then returns an empty string.
     */
    fun setReferralToken(referralToken: String?) {
        setSetting("$settingsFile$separator$REFERRAL_TOKEN", referralToken)
    }

    /**
     * get the time start time
     */
    fun getTimeStart(): Long {
        // Returns -1 when no start time has been stored; getTimePause does the same.
        return getLongSetting("$settingsFile$separator$TIME_START_TIME")
    }

    /**
     * set the time start time
     */
    fun setTimeStart(time: Long) {
        setSetting("$settingsFile$separator$TIME_START_TIME", time)
    }

    /**
     * get the time pause time
     */
    fun getTimePause(): Long {
        return getLongSetting("$settingsFile$separator$TIME_PAUSE_TIME")
    }

    /**
     * set the time pause time
     */
    fun setTimePause(time: Long) {
        setSetting("$settingsFile$separator$TIME_PAUSE_TIME", time)
    }

    /**
     * get the sessionId from the general settings file
     */
    fun getSessionId(): String? {
        // Falls back to an empty string when no session id is stored.
        return getStringSettingWithDefault("$settingsFile$separator$SESSION_ID", "")
    }

    /**
     * set the sessionId to the general settings file
     */
    fun setSessionId(sessionId: String?) {
        setSetting("$settingsFile$separator$SESSION_ID", sessionId)
    }

    /**
     * get the current actor step
     */
    fun getActorStep(): Int {
        return getIntSetting("$settingsFile$separator$ACTOR_STEP")
    }

    /**
     * set the current actor step
     */
    fun setActorStep(actorStep: Int) {
        setSetting("$settingsFile$separator$ACTOR_STEP", actorStep)
    }

    /**
     * get whether events are ignored
     */
    fun getIgnoreEvents(): Boolean {
        return getBooleanSetting("$settingsFile$separator$IGNORE_EVENTS")
    }

    /**
     * set whether events are ignored
     */
    fun setIgnoreEvents(ignoreEvents: Boolean) {
        setSetting("$settingsFile$separator$IGNORE_EVENTS", ignoreEvents)
    }

    /**
     * get the current video min duration recording
     */
    fun getVideoMinDuration(): Int {
        // Returns 0 when unset; getVideoMaxDuration does the same.
        return getIntSetting("$settingsFile$separator$VIDEO_MIN_DURATION")
    }

    /**
     * set the current video min duration recording
     */
    fun setVideoMinDuration(videoMinDuration: Int) {
        setSetting("$settingsFile$separator$VIDEO_MIN_DURATION", videoMinDuration)
    }

    /**
     * get the current video max duration recording
     */
    fun getVideoMaxDuration(): Int {
        return getIntSetting("$settingsFile$separator$VIDEO_MAX_DURATION")
    }

    /**
     * set the current video max duration recording
     */
    fun setVideoMaxDuration(videoMaxDuration: Int) {
        setSetting("$settingsFile$separator$VIDEO_MAX_DURATION", videoMaxDuration)
    }

    /**
     * The key is the file prefix, then "ab.", then the test name; unlike getStringSetting, this
     * returns null when the test has no stored value.
     */
    fun getABTestValue(abTest: String): String? {
        return getStringSettingWithDefault("$settingsFile$separator$AB_TEST$abTest", null)
    }

    /**
     * set the value for the key in parameter for ab testing
     */
    fun setABTestValue(abTest: String, value: Any) {
        // Any value is stored as its toString() text, so getABTestValue always reads it back as a
        // String.
        setSetting("$settingsFile$separator$AB_TEST$abTest", value.toString())
    }

    /**
     * creates a new, non-shared instance
     */
    fun getInstance(context: Context): AppPrefs {
        return AppPrefs(context)
    }

    /**
     * The key strings below are persisted as is; editing one, spelling included, leaves values
     * saved under the old key unread.
     */
    companion object {
        //region  == Constants ==
        /**
         * File name in preferences
         */
        private const val FILE_NAME = "settings_defaults.agora"
        private const val SEPARATOR = "."
        private const val APP_OPENING_COUNTER = "app.opener.counter"
        private const val SHOW_HOW_VOTING_WORK = "app.how.voting.work.has.benn.shown"
        private const val REFERRAL_TOKEN = "app.referral.token"
        private const val TIME_START_TIME = "app.time.start"
        private const val TIME_PAUSE_TIME = "app.time.pause"
        private const val SESSION_ID = "app.session.id"
        private const val ACTOR_STEP = "app.actor.step"
        private const val IGNORE_EVENTS = "app.session.ignore.events"
        private const val VIDEO_MIN_DURATION = "app.video.min.duration"
        private const val VIDEO_MAX_DURATION = "app.video.max.duration"
        private const val FIRST_OPEN_CONTEST_LIST = "app.first_open_contests_list"
        private const val SHOW_SHAKE_BANNER = "app.shake.banner.has.been.shown"

        private var instance: AppPrefs ?= null

        @Synchronized
        private fun initialize(context: Context) {
            if (instance != null) {
                ErrorReporter.getInstance().log("Extra call to initialize()")
            }
            instance = AppPrefs(context)
        }

        @Synchronized
        fun getInstance(context: Context): AppPrefs? {
            if (instance == null) {
                initialize(context.applicationContext)
            }
            return instance
        }
    }
}
