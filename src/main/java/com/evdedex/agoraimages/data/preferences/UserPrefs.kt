/*
 * Persists the signed-in user's session tokens, social-login identifiers, profile fields, UI flags
 * and small lists as key/value settings through the BasePrefs helpers. Most keys are built from
 * settingsFile, then separator, then a constant, so "session.accessToken" is stored under
 * "user_defaults.agora.session.accessToken". The star, thank-you, stars-left notification,
 * level-popup and threshold accessors use bare literal keys instead. Lists and maps are kept as
 * Gson JSON strings and are always read, edited and written back whole. One shared instance is
 * reached through getInstance, whose first call needs a non-null Context.
 */
package com.evdedex.agoraimages.data.preferences

import android.content.Context
import android.text.TextUtils
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.tracking.ErrorReporter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Each getter/setter pair reads and writes one key. Getters that call a WithDefault helper supply
 * the value returned when that key is absent.
 */
class UserPrefs(context: Context) : BasePrefs(context) {
    /**
     * Prefix placed before the separator in most keys built in this class.
     */
    override val settingsFile: String = FILE_NAME

    /**
     * Joins settingsFile to each key constant, so USER_LEVEL becomes
     * "user_defaults.agora.user.level".
     */
    override val separator: String = SEPARATOR

    fun getFacebookAccessToken(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${FACEBOOK_ACCESS_TOKEN}", null)
    }

    fun setFacebookAccessToken(facebookAccessToken: String?) {
        setSetting("$settingsFile$separator${FACEBOOK_ACCESS_TOKEN}", facebookAccessToken)
    }

    fun getFacebookEmail(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${FACEBOOK_USER_EMAIL}", null)
    }

    fun setFacebookEmail(facebookUserId: String?) {
        setSetting("$settingsFile$separator${FACEBOOK_USER_EMAIL}", facebookUserId)
    }

    fun getGoogleEmail(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${GOOGLE_USER_EMAIL}", null)
    }

    fun setGoogleEmail(googleUserId: String?) {
        setSetting("$settingsFile$separator${GOOGLE_USER_EMAIL}", googleUserId)
    }

    /**
     * Reads the same key that setFacebookUserId writes.
     */
    fun facebookUserId(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${FACEBOOK_USER_ID}", null)
    }

    fun googleAuthToken(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${GOOGLE_AUTH_TOKEN}", null)
    }

    fun getAccessToken(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${ACCESS_TOKEN}", null)
    }

    fun setAccessToken(accessToken: String?) {
        setSetting("$settingsFile$separator${ACCESS_TOKEN}", accessToken)
    }

    fun getRefreshToken(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${REFRESH_TOKEN}", null)
    }

    fun setRefreshToken(refreshToken: String?) {
        setSetting("$settingsFile$separator${REFRESH_TOKEN}", refreshToken)
    }

    fun getExpiresIn(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${EXPIRES_IN}", null)
    }

    fun setExpiresIn(expiresIn: String?) {
        setSetting("$settingsFile$separator${EXPIRES_IN}", expiresIn)
    }

    /**
     * Reads the same USER_ID key as getUserId, so both return the same value.
     */
    fun userId(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${USER_ID}", null)
    }

    /**
     * Unlike the other string setters, this one takes a non-null value.
     */
    fun setFacebookUserId(value: String) {
        setSetting("$settingsFile$separator${FACEBOOK_USER_ID}", value)
    }

    fun setGoogleAuthToken(value: String?) {
        setSetting("$settingsFile$separator${GOOGLE_AUTH_TOKEN}", value)
    }

    fun getUserId(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${USER_ID}", null)
    }

    fun setUserId(userId: String?) {
        setSetting("$settingsFile$separator${USER_ID}", userId)
    }

    fun getUserUserName(): String? {
        return getStringSettingWithDefault("$settingsFile$separator${USER_USERNAME}", null)
    }

    fun setUserUserName(userUserName: String?) {
        setSetting("$settingsFile$separator${USER_USERNAME}", userUserName)
    }

    fun getUserLevel(): Int {
        return getIntSetting("$settingsFile$separator${USER_LEVEL}")
    }

    fun setUserLevel(userLevel: Int) {
        setSetting("$settingsFile$separator${USER_LEVEL}", userLevel)
    }

    /**
     * Reads an Int first and widens it to Long. If getIntSetting throws ClassCastException, as it
     * can for a Long written by setUserStars, the value is read again as a Long. Both reads use
     * the bare "user.userStars" key, not the prefixed form.
     */
    fun getUserStars(): Long {
        return try {
            getIntSetting("user.userStars").toLong()
        } catch (e: ClassCastException) {
            getLongSetting("user.userStars")
        }
    }

    /**
     * Stores a Long, so later reads can take the fallback branch of getUserStars.
     */
    fun setUserStars(stars: Long) {
        setSetting("user.userStars", stars)
    }

    /**
     * Uses the same Int-then-Long read as getUserStars, on the "user.userThankyous" key.
     */
    fun getUserThankyous(): Long {
        return try {
            getIntSetting("user.userThankyous").toLong()
        } catch (e: ClassCastException) {
            getLongSetting("user.userThankyous")
        }
    }

    fun setUserThankyous(stars: Long) {
        setSetting("user.userThankyous", stars)
    }

    /**
     * Defaults to true, so the notification counts as due until the flag is set to false.
     */
    fun getNeedsShowLeftStarsNotification(): Boolean {
        return getBooleanSettingWithDefault("user.starsLeftNotification", true)
    }

    fun setNeedsShowLeftStarsNotification(isNotificationShowed: Boolean) {
        setSetting("user.starsLeftNotification", isNotificationShowed)
    }

    /**
     * Never returns null: an absent or null value comes back as "".
     */
    fun getUserProfileImage(): String {
        return getStringSettingWithDefault("$settingsFile$separator${USER_PROFILE_IMAGE}", "") ?: ""
    }

    fun setUserProfileImage(userProfileImage: String?) {
        setSetting("$settingsFile$separator${USER_PROFILE_IMAGE}", userProfileImage)
    }

    fun getNeedsShowLevelPopup(): Boolean {
        return getBooleanSetting("user.newLevelPopup")
    }

    fun setNeedsShowLevelPopup(isBannerShowed: Boolean) {
        setSetting("user.newLevelPopup", isBannerShowed)
    }

    fun getUserStarsThreshold(): Boolean {
        return getBooleanSetting("user.starsThreshold")
    }

    fun setUserStarsThreshold(hasPassedThreshold: Boolean) {
        setSetting("user.starsThreshold", hasPassedThreshold)
    }

    /**
     * Declared nullable, but it returns the same non-null Boolean call as getUserHasPoweredMedia,
     * which is false when unset.
     */
    fun getUserFirstPhotoUploaded(): Boolean? {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_FIRST_PHOTO_UPLOADED}", false)
    }

    /**
     * The !! throws NullPointerException when null is passed, before anything is written.
     */
    fun setUserFirstPhotoUploaded(isFirstPhotoUploaded: Boolean?) {
        setSetting("$settingsFile$separator${USER_FIRST_PHOTO_UPLOADED}", isFirstPhotoUploaded!!)
    }

    fun getUserFirstVote(): Boolean? {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_FIRST_VOTE}", false)
    }

    /**
     * Passing null throws NullPointerException at the !!, and nothing is stored.
     */
    fun setUserFirstVote(isFirstVote: Boolean?) {
        setSetting("$settingsFile$separator${USER_FIRST_VOTE}", isFirstVote!!)
    }

    fun getUserHasPoweredMedia(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_FIRST_POWER_MEDIA}", false)
    }

    fun setUserHasPoweredMedia(powered: Boolean) {
        setSetting("$settingsFile$separator${USER_FIRST_POWER_MEDIA}", powered)
    }

    /**
     * Stored as a plain Int; callers do their own incrementing, for example reading 4 and then
     * calling setSessionsCounter(5).
     */
    fun getSessionsCounter(): Int {
        return getIntSetting("$settingsFile$separator${USER_SESSIONS_COUNTER}")
    }

    fun setSessionsCounter(counter: Int) {
        setSetting("$settingsFile$separator${USER_SESSIONS_COUNTER}", counter)
    }

    fun getShowRate(): Boolean? {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_SHOW_RATE_BANNER}", false)
    }

    /**
     * A null argument throws NullPointerException at the !!.
     */
    fun setShowRate(showRateBanner: Boolean?) {
        setSetting("$settingsFile$separator${USER_SHOW_RATE_BANNER}", showRateBanner!!)
    }

    /**
     * Defaults to true, so the banner shows until it is switched off.
     */
    fun getShowDiscoverPhotographers(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_SHOW_DISCOVER_PHOTOGRAPHERS}", true)
    }

    fun setShowDiscoverPhotographers(showDiscoverPhotographersBanner: Boolean) {
        setSetting("$settingsFile$separator${USER_SHOW_DISCOVER_PHOTOGRAPHERS}", showDiscoverPhotographersBanner)
    }

    /**
     * Defaults to true, so the icon stays highlighted until it is set to false.
     */
    fun getShowProfileSettingsIconHighlighted(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_SHOW_PROFILE_SETTINGS_ICON_HIGHLIGHTED}", true)
    }

    fun setShowProfileSettingsIconHighlighted(showProfileSettingsIconHighlighted: Boolean) {
        setSetting("$settingsFile$separator${USER_SHOW_PROFILE_SETTINGS_ICON_HIGHLIGHTED}", showProfileSettingsIconHighlighted)
    }

    fun getCredits(): Int {
        return getIntSetting("$settingsFile$separator${USER_CREDITS}")
    }

    fun setCredits(credits: Int) {
        setSetting("$settingsFile$separator${USER_CREDITS}", credits)
    }

    /**
     * Defaults to true when the key has never been written.
     */
    fun getVideoAdWatcher(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_VIDEO_AD_WATCHER}", true)
    }

    fun setVideoAdWatcher(videoAdWatcher: Boolean) {
        setSetting("$settingsFile$separator${USER_VIDEO_AD_WATCHER}", videoAdWatcher)
    }

    fun getUserHasWatchedVideo(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_HAS_WATCHED_VIDEO}", false)
    }

    fun setUserHasWatchedVideo(hasWatchedVideo: Boolean) {
        setSetting("$settingsFile$separator${USER_HAS_WATCHED_VIDEO}", hasWatchedVideo)
    }

    fun getUserHasEnterNotifSettings(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_HAS_ENTER_NOTIF_SETTINGS}", false)
    }

    fun setUserHasEnterNotifSettings(notifSettingsSaw: Boolean) {
        setSetting("$settingsFile$separator${USER_HAS_ENTER_NOTIF_SETTINGS}", notifSettingsSaw)
    }

    fun getUserHasDisabledAllNotifications(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_HAS_DISABLE_ALL_NOTIFICATIONS}", false)
    }

    fun setUserHasDisabledAllNotifications(notifSettingsSaw: Boolean) {
        setSetting("$settingsFile$separator${USER_HAS_DISABLE_ALL_NOTIFICATIONS}", notifSettingsSaw)
    }

    /**
     * Expects the JSON text produced by setUserBrazeAttrsMap; getUserBrazeAttrsMap parses it back.
     */
    fun setUserBrazeAttrs(userBrazeAttrs: String?) {
        setSetting("$settingsFile$separator${USER_BRAZE_ATTRS}", userBrazeAttrs)
    }

    fun getUserPendingNotifications(): Int {
        return getIntSetting("$settingsFile$separator${USER_PENDING_NOTIFICATIONS}")
    }

    fun setUserPendingNotifications(pendingNotifications: Int) {
        setSetting("$settingsFile$separator${USER_PENDING_NOTIFICATIONS}", pendingNotifications)
    }

    fun isPremium(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_IS_PREMIUM}", false)
    }

    fun setPremium(isPremium: Boolean) {
        setSetting("$settingsFile$separator${USER_IS_PREMIUM}", isPremium)
    }

    fun isVerified(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${USER_IS_VERIFIED}", false)
    }

    fun setVerified(isVerified: Boolean) {
        setSetting("$settingsFile$separator${USER_IS_VERIFIED}", isVerified)
    }

    fun getUnlimitedMedias(): Boolean {
        return getBooleanSettingWithDefault("$settingsFile$separator${UNLIMITED_MEDIAS}", false)
    }

    fun setUnlimitedMedias(unlimitedMedias: Boolean) {
        setSetting("$settingsFile$separator${UNLIMITED_MEDIAS}", unlimitedMedias)
    }

    /**
     * Builds a SessionEntity from the three stored session keys. expiresIn is kept as text and
     * parsed here: "3600" gives 3600L. An empty or absent value skips parsing. A non-numeric value
     * such as "abc" is logged and leaves expiresIn at the entity's initial value.
     */
    fun getSession(): SessionEntity {
        val entity = SessionEntity()
        entity.accessToken = getAccessToken()
        entity.refreshToken = getRefreshToken()
        val expiresIn = getExpiresIn()
        if (!TextUtils.isEmpty(expiresIn)) {
            try {
                // The ?: 0L only covers a null string, which the isEmpty check has already
                // excluded.
                entity.expiresIn = expiresIn?.toLong() ?: 0L
            } catch (e: NumberFormatException) {
                ErrorReporter.getInstance().log(e)
            }
        }
        return entity
    }

    /**
     * Behaves the same as saveSession called with a non-null argument.
     */
    fun setSession(sessionEntity: SessionEntity) {
        saveSession(sessionEntity)
    }

    /**
     * A null session writes nothing and leaves the previous tokens in place. expiresIn is written
     * through toString, so 3600 becomes "3600", the form getSession parses.
     */
    fun saveSession(session: SessionEntity?) {
        if (session != null) {
            setAccessToken(session.accessToken)
            setRefreshToken(session.refreshToken)
            setExpiresIn(session.expiresIn.toString())
        }
    }

    /**
     * Copies eight profile fields into their keys; a null profile writes nothing. A null isPremium
     * or isVerified is stored as false because of the == true comparisons.
     */
    fun saveUserProfile(profile: UserProfileEntity?) {
        if (profile != null) {
            setUserId(profile.id)
            setUserUserName(profile.userName)
            setUserProfileImage(profile.profileImage)
            setUserLevel(profile.level)
            setUserStars(profile.hearts)
            setUserThankyous(profile.thankyous)
            setPremium(profile.isPremium == true)
            setVerified(profile.isVerified == true)
        }
    }

    /**
     * Rebuilds a profile from six stored fields. Premium and verified status are read through
     * isPremium and isVerified instead. profileImage comes back as "" rather than null.
     */
    fun userProfile(): UserProfileEntity {
        val profile = UserProfileEntity()
        profile.id = getUserId()
        profile.userName = getUserUserName()
        profile.profileImage = getUserProfileImage()
        profile.level = getUserLevel()
        profile.hearts = getUserStars()
        profile.thankyous = getUserThankyous()
        return profile
    }

    /**
     * The result is nullable. When it is null, blockUser and unblockUser skip the edit and then
     * write that null back.
     */
    fun getUsersBlocked(): MutableList<String>? {
        return getListStringSetting("$settingsFile$separator${USER_BLOCKED_USERS}")
    }

    /**
     * Gson turns the list into a JSON array such as ["a","b"]. A null list is written as the text
     * "null".
     */
    fun setUsersBlocked(usersBlockedUpdated: MutableList<String>?) {
        val gson = Gson()
        val json = gson.toJson(usersBlockedUpdated)
        setSetting("$settingsFile$separator${USER_BLOCKED_USERS}", json)
    }

    fun getUserBrazeAttrs(): String {
        return getStringSettingWithDefault("$settingsFile$separator${USER_BRAZE_ATTRS}", "") ?: ""
    }

    /**
     * Parses the stored JSON object into a map and returns an empty map when Gson yields null.
     * Malformed text makes Gson throw JsonSyntaxException, which propagates to the caller.
     */
    fun getUserBrazeAttrsMap(): HashMap<String, String> {
        val attrsString = getUserBrazeAttrs()
        // TypeToken keeps the generic HashMap<String, String> type, which a plain class literal
        // would lose to erasure.
        val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
        var attrsMap: HashMap<String, String>? = Gson().fromJson<HashMap<String, String>>(attrsString, type)

        return attrsMap ?: HashMap()
    }

    /**
     * Overwrites the whole stored map. To change one entry, read it with getUserBrazeAttrsMap,
     * edit it, then write it back.
     */
    fun setUserBrazeAttrsMap(attrs: HashMap<String, String>) {
        val gson = Gson()
        val json = gson.toJson(attrs)
        setUserBrazeAttrs(json)
    }

    /**
     * The test name is appended directly after AB_TEST with no separator, so each test gets its
     * own key.
     */
    fun getABTestValue(abTest: String): String? {
        return getStringSettingWithDefault("$settingsFile$separator${AB_TEST}$abTest", null)
    }

    /**
     * Stores value.toString(), so setABTestValue("x", 2) saves "2" and getABTestValue returns it
     * as text.
     */
    fun setABTestValue(abTest: String, value: Any) {
        setSetting("$settingsFile$separator${AB_TEST}$abTest", value.toString())
    }

    /**
     * Reads, edits and rewrites the whole list. add does not check for duplicates, so blocking the
     * same id twice stores it twice.
     */
    fun blockUser(userBlockedId: String) {
        val usersBlocked = getUsersBlocked()
        usersBlocked?.add(userBlockedId)
        setUsersBlocked(usersBlocked)
    }

    /**
     * remove drops only the first matching id, so an id that was added twice stays listed once.
     */
    fun unblockUser(userBlockedId: String) {
        val usersBlocked = getUsersBlocked()
        usersBlocked?.remove(userBlockedId)
        setUsersBlocked(usersBlocked)
    }

    fun getContestsFiltered(): MutableList<String>? {
        return getListStringSetting("$settingsFile$separator${CONTESTS_FILTERED}")
    }

    fun setContestsFiltered(contestsFilteredUpdated: MutableList<String>?) {
        val gson = Gson()
        val json = gson.toJson(contestsFilteredUpdated)
        setSetting("$settingsFile$separator${CONTESTS_FILTERED}", json)
    }

    /**
     * Like blockUser, this appends without checking for an existing entry.
     */
    fun addContest(contestId: String) {
        val contestsFiltered = getContestsFiltered()
        contestsFiltered?.add(contestId)
        setContestsFiltered(contestsFiltered)
    }

    /**
     * removeAll drops every copy of the id, unlike unblockUser.
     */
    fun removeContest(contestId: String) {
        val contestsFiltered = getContestsFiltered()
        contestsFiltered?.removeAll { id -> contestId == id }
        setContestsFiltered(contestsFiltered)
    }

    /**
     * Delegates to BasePrefs.clearPreferences.
     */
    fun clearPrefs() {
        clearPreferences()
    }

    companion object {
        private const val FILE_NAME = "user_defaults.agora"
        private const val SEPARATOR = "."
        private const val FACEBOOK_ACCESS_TOKEN = "facebook.accessToken"
        private const val FACEBOOK_USER_EMAIL = "facebook.email"
        private const val GOOGLE_USER_EMAIL = "google.email"
        private const val FACEBOOK_USER_ID = "facebook.userid"
        private const val GOOGLE_AUTH_TOKEN = "google.auth.token"
        private const val ACCESS_TOKEN = "session.accessToken"
        private const val REFRESH_TOKEN = "session.refreshToken"
        private const val EXPIRES_IN = "session.expiresIn"
        private const val USER_ID = "user.baseUserId"
        private const val USER_USERNAME = "user.userUserName"
        private const val USER_PROFILE_IMAGE = "user.userProfileImage"
        private const val USER_LEVEL = "user.level"
        private const val USER_STARS = "user.userStars"
        private const val USER_THANKYOUS = "user.userThankyous"
        private const val USER_STARS_LEFT_NOTIFICATION = "user.starsLeftNotification"
        private const val USER_NEW_LEVEL_POPUP = "user.newLevelPopup"
        private const val USER_STARS_THRESHOLD = "user.starsThreshold"
        private const val USER_FIRST_PHOTO_UPLOADED = "user.firstPhotoUploaded"
        private const val USER_FIRST_VOTE = "user.firstPhotoVote"
        private const val USER_FIRST_POWER_MEDIA = "user.firstPowerMedia"
        private const val USER_SESSIONS_COUNTER = "user.sessions.counter"
        private const val USER_SHOW_RATE_BANNER = "user.show.rate"
        private const val USER_SHOW_PROFILE_SETTINGS_ICON_HIGHLIGHTED = "user.show.profile.settings.icon.highlighted"
        private const val USER_SHOW_DISCOVER_PHOTOGRAPHERS = "user.show.discover.photographers.banner"
        private const val USER_CREDITS = "user.wallet.credits"
        private const val USER_VIDEO_AD_WATCHER = "user.video.watcher"
        private const val USER_BLOCKED_USERS = "user.blocked.users"
        private const val USER_HAS_WATCHED_VIDEO = "false"
        private const val USER_HAS_ENTER_NOTIF_SETTINGS = "user.notif.settings"
        private const val USER_HAS_DISABLE_ALL_NOTIFICATIONS = "user.notif.disable.all"
        private const val USER_BRAZE_ATTRS = "user.braze.attrs"
        private const val USER_PENDING_NOTIFICATIONS = "user.pending.notifications"
        private const val CONTESTS_FILTERED = "user.contests.filtered"
        private const val USER_IS_PREMIUM = "user.isPremium"
        private const val USER_IS_VERIFIED = "user.isVerified"
        private const val UNLIMITED_MEDIAS = "user.unlimited.medias"

        private var instance: UserPrefs? = null

        /**
         * Replaces any existing instance, logging the repeated call first.
         */
        @Synchronized
        private fun initialize(context: Context) {
            if (instance != null) {
                ErrorReporter.getInstance().log("Extra call to initialize()")
            }
            instance = UserPrefs(context)
        }

        @Synchronized
        fun getInstance(context: Context?): UserPrefs {
            if (instance == null && context != null) {
                val appContext: Context? = context.applicationContext
                if (appContext != null) {
                    initialize(appContext)
                }
            }

            return instance!!

        }
    }
}
