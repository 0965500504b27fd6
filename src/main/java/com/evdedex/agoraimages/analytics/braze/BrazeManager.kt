/*
 * Sends analytics to Braze through the Appboy singleton: custom events, some with contest or
 * signup properties, plus user identity and profile attributes. syncUserAttributes compares a
 * UserProfileEntity with a map of last-sent values kept in UserPrefs, pushes only the changed
 * fields to the current Braze user, and writes the updated map back. Every attribute call goes
 * through currentUser with a safe call, so it is silently skipped when there is no current user.
 */
package com.evdedex.agoraimages.analytics.braze

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.entitites.user.VerifiedStatus
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.DAY_OF_MONTH
import com.evdedex.agoraimages.utils.extensions.MONTH
import com.evdedex.agoraimages.utils.extensions.YEAR
import com.evdedex.agoraimages.utils.extensions.areAllFieldsEqual
import com.evdedex.agoraimages.utils.extensions.components
import com.appboy.Appboy
import com.appboy.enums.Gender
import com.appboy.enums.Month
import com.braze.models.outgoing.BrazeProperties
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.koin.core.component.KoinComponent

/**
 * Registers Braze custom events and keeps the Braze user attributes in sync.
 */
object BrazeManager : KoinComponent {

    /**
     * changeUser switches the Braze current user to this id, so later attribute calls through
     * currentUser apply to that user.
     */
    fun setUserId(context: Context, userId: String) {
        Appboy.getInstance(context).changeUser(userId)
    }

    fun setUserEmail(context: Context, userEmail: String) {
        Appboy.getInstance(context).currentUser?.setEmail(userEmail)
    }

    /**
     * The three overloads differ only in value type, so Kotlin picks one by the argument's static
     * type; sendSignupEvent uses the Boolean one.
     */
    fun updateUserProfileAttribute(context: Context, attribute: String, newValue: Boolean) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, newValue)
    }

    fun updateUserProfileAttribute(context: Context, attribute: String, newValue: Int) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, newValue)
    }

    fun updateUserProfileAttribute(context: Context, attribute: String, newValue: String) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(attribute, newValue)
    }

    /**
     * When TextUtils.isEmpty reports the value empty, the key is removed instead of storing an
     * empty string; otherwise the value is stored. The non-null assertion relies on isEmpty
     * returning true for null.
     */
    private fun updateLocalUserAttr(
        attrs: HashMap<String, String>,
        key: String,
        newValue: String?
    ) {
        if (TextUtils.isEmpty(newValue)) {
            attrs.remove(key)
        } else {
            attrs[key] = newValue!!
        }
    }

    fun syncUserAttributes(
        context: Context,
        user: UserProfileEntity
    ) {
        // attrs is the mutable cache of last-sent values. Each branch below edits it, and it is
        // persisted only at the end inside let, so nothing is saved when there is no current Braze
        // user.
        val attrs = UserPrefs.getInstance(context).getUserBrazeAttrsMap()
        Appboy.getInstance(context).currentUser?.let { brazeUser ->
            // Update name if necessary
            if (user.name != attrs.get(BrazeConstants.NAME)) {
                updateLocalUserAttr(attrs, BrazeConstants.NAME, user.name)
                brazeUser.setFirstName(user.name)
            }
            val userName = attrs.get(BrazeConstants.USERNAME)
            // Unlike the name, a null userName is ignored, so a cleared username keeps its last
            // cached and sent value.
            if (user.userName != null && user.userName != userName) {
                updateLocalUserAttr(attrs, BrazeConstants.USERNAME, user.userName)
                brazeUser.setCustomUserAttribute(BrazeConstants.USERNAME, user.userName)
            }
            // Update stars if not initial state (0 stars)
            val stars = attrs.get(BrazeConstants.USER_STARS)
            // The cache holds stars as a string, so it is parsed back with toLongOrNull; a missing
            // or non-numeric entry gives null, which differs from any positive hearts value and
            // forces a send. Example: cached "12" and hearts 15 make both the cache and Braze 15.
            if (user.hearts > 0 && stars?.toLongOrNull() != user.hearts) {
                updateLocalUserAttr(attrs, BrazeConstants.USER_STARS, user.hearts.toString())
                brazeUser.setCustomUserAttribute(BrazeConstants.USER_STARS, user.hearts)
            }
            // Update has email verified
            val hasEmailVerified = attrs.get(BrazeConstants.HAS_EMAIL_VERIFIED)
            val newHasEmailVerified = user.emailStatus == VerifiedStatus.VERIFIED.status
            // A missing key forces the first send, so Braze receives the flag even when it is
            // false; after that, the cached "true" or "false" string is compared as a Boolean.
            if (hasEmailVerified == null || newHasEmailVerified != hasEmailVerified.toBoolean()) {
                updateLocalUserAttr(
                    attrs,
                    BrazeConstants.HAS_EMAIL_VERIFIED,
                    newHasEmailVerified.toString()
                )
                brazeUser.setCustomUserAttribute(
                    BrazeConstants.HAS_EMAIL_VERIFIED,
                    newHasEmailVerified
                )
            }
            // Update email
            val email = attrs.get(BrazeConstants.EMAIL)
            // Both sides can be null: with no cached email and a null profile email, nothing is
            // sent.
            if (user.email != email) {
                updateLocalUserAttr(attrs, BrazeConstants.EMAIL, user.email)
                brazeUser.setEmail(user.email)
            }
            // Update has profile image
            val hasProfileImage = attrs.get(BrazeConstants.HAS_USER_PROFILE_PICTURE)
            val newHasProfileImage = TextUtils.isNotEmpty(user.profileImage)
            // This uses the same first-send rule as the email-verified flag, and only records
            // whether an image exists.
            if (hasProfileImage == null || newHasProfileImage != hasProfileImage.toBoolean()) {
                updateLocalUserAttr(
                    attrs,
                    BrazeConstants.HAS_USER_PROFILE_PICTURE,
                    newHasProfileImage.toString()
                )
                brazeUser.setCustomUserAttribute(
                    BrazeConstants.HAS_USER_PROFILE_PICTURE,
                    newHasProfileImage
                )
            }
            // Update has bio
            val hasBio = attrs.get(BrazeConstants.HAS_USER_BIO)
            val newHasBio = TextUtils.isNotEmpty(user.bio)
            if (hasBio == null || newHasBio != hasBio.toBoolean()) {
                updateLocalUserAttr(attrs, BrazeConstants.HAS_USER_BIO, newHasBio.toString())
                brazeUser.setCustomUserAttribute(BrazeConstants.HAS_USER_BIO, newHasBio)
            }
            // Update User DoB
            val userCurrentDoB = attrs.get(BrazeConstants.BIRTHDAY)
            // The cache stores the birth date as epoch milliseconds in a string (written below
            // from birthDate.time), which is turned back into a Date and split into components for
            // comparison.
            val birthDateCalendar = if (TextUtils.isNotEmpty(userCurrentDoB)) {
                Date(userCurrentDoB!!.toLong()).components()
            } else {
                null
            }
            val newDoB = user.birthDate?.components()
            // The dates are compared through their component maps with areAllFieldsEqual, not as
            // raw milliseconds. A null profile birth date never clears the cached or sent value.
            if (newDoB != null && (birthDateCalendar == null || !(birthDateCalendar as HashMap<String, Int>).areAllFieldsEqual(
                    newDoB as HashMap<String, Int>
                ))
            ) {
                updateLocalUserAttr(
                    attrs,
                    BrazeConstants.BIRTHDAY,
                    user.birthDate?.time.toString()
                )
                // Braze gets the year, month and day from the new components, while the cache
                // keeps the full millisecond timestamp.
                brazeUser.setDateOfBirth(
                    newDoB.getValue(YEAR),
                    Month.getMonth(newDoB.getValue(MONTH)),
                    newDoB.getValue(DAY_OF_MONTH)
                )
            }
            // Update User Genre
            if (attrs.get(BrazeConstants.GENRE) != user.gender && TextUtils.isNotEmpty(user.gender)) {
                // The raw gender string is cached, but Braze gets an enum. The when matches the
                // value by case-sensitive equality against the lowercased localized male and
                // female labels, and any other value maps to OTHER.
                updateLocalUserAttr(attrs, BrazeConstants.GENRE, user.gender)
                brazeUser.setGender(
                    when (user.gender) {
                        context.getString(R.string.Generic_Male).toLowerCase(Locale.ROOT) -> Gender.MALE
                        context.getString(R.string.Generic_Female)
                            .toLowerCase(Locale.ROOT) -> Gender.FEMALE
                        else -> Gender.OTHER
                    }
                )
            }
            // Saving after all branches means the cache reflects only values handed to the Braze
            // user in this call.
            UserPrefs.getInstance(context).setUserBrazeAttrsMap(attrs)
        }
    }

    /**
     * The caller picks the event name through eventType, for example EVENT_CONTEST_UPLOAD_PHOTO or
     * EVENT_CONTEST_UPLOAD_VIDEO.
     */
    fun sendContestUploadEvent(
        context: Context,
        contestName: String,
        contestId: String,
        eventType: String
    ) {
        val props = BrazeProperties()
        props.addProperty(BrazeConstants.CONTEST_NAME, contestName)
        props.addProperty(BrazeConstants.CONTEST_ID, contestId)
        Appboy.getInstance(context).logCustomEvent(eventType, props)
    }

    /**
     * This builds the same payload as sendContestUploadEvent; eventType would be an attempt
     * constant such as EVENT_CONTEST_PHOTO_ATTEMPT.
     */
    fun sendContestUploadAttemptEvent(
        context: Context,
        contestName: String,
        contestId: String,
        eventType: String
    ) {
        val props = BrazeProperties()
        props.addProperty(BrazeConstants.CONTEST_NAME, contestName)
        props.addProperty(BrazeConstants.CONTEST_ID, contestId)
        Appboy.getInstance(context).logCustomEvent(eventType, props)
    }

    /**
     * The vote event always uses EVENT_CONTEST_VOTE_PHASE with the contest name and id properties.
     */
    fun sendContestVoteEvent(context: Context,
                             contestName: String,
                             contestId: String) {
        val props = BrazeProperties()
        props.addProperty(BrazeConstants.CONTEST_NAME, contestName)
        props.addProperty(BrazeConstants.CONTEST_ID, contestId)
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_CONTEST_VOTE_PHASE, props)
    }

    /**
     * This event and the upload, edit-profile and follow events below pass an empty
     * BrazeProperties, so only the event name is logged.
     */
    fun sendUploadPhotoAttempEvent(context: Context) {
        val props = BrazeProperties()
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_UPLOAD_PHOTO_ATTEMPT, props)
    }

    fun sendUploadVideoAttempEvent(context: Context) {
        val props = BrazeProperties()
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_UPLOAD_VIDEO_ATTEMPT, props)
    }

    fun sendUploadPhotoEvent(context: Context) {
        val props = BrazeProperties()
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_UPLOAD_PHOTO, props)
    }

    fun sendUploadVideoEvent(context: Context) {
        val props = BrazeProperties()
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_UPLOAD_VIDEO, props)
    }

    fun sendEditProfileEvent(context: Context) {
        val props = BrazeProperties()
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_EDIT_PROFILE, props)
    }

    /**
     * After logging the signup with the user id and platform, this sets all four contest
     * notification attributes to true on the current Braze user as defaults.
     */
    fun sendSignupEvent(context: Context, userId: String, platform: String) {
        val props = BrazeProperties()
        props.addProperty(BrazeConstants.USER_ID, userId)
        props.addProperty(BrazeConstants.PLATFORM, platform)
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.EVENT_SIGNUP, props)
        // Set default notification settings
        updateUserProfileAttribute(
            context,
            BrazeConstants.CONTEST_NEW_CONTEST_TOP_FINALS_NOTIFICATION_ENABLED,
            true
        )
        updateUserProfileAttribute(
            context,
            BrazeConstants.NEW_CONTEST_VOTING_ROUND_NOTIFICATION_ENABLED,
            true
        )
        updateUserProfileAttribute(
            context,
            BrazeConstants.NEW_CONTEST_TO_VOTE_NOTIFICATION_ENABLED,
            true
        )
        updateUserProfileAttribute(
            context,
            BrazeConstants.NEW_CONTEST_OPEN_TO_PARTICIPATE_NOTIFICATION_ENABLED,
            true
        )
    }

    /**
     * The method logs the event each time it is called, so the caller decides whether this is the
     * first follow.
     */
    fun sendFollowFirstUserEvent(context: Context) {
        val props = BrazeProperties()
        Appboy.getInstance(context).logCustomEvent(BrazeConstants.FOLLOW_FIRST_USER, props)
    }
}
