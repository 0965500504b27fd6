/*
 * Holds the string names that BrazeManager sends to Braze: custom event names passed to
 * logCustomEvent, property and custom attribute keys, and the keys under which syncUserAttributes
 * caches last-sent values on the device. These strings are the values recorded by Braze, so
 * renaming a constant changes nothing sent, while changing a string splits data stored under the
 * old name from new data.
 */
package com.evdedex.agoraimages.analytics.braze

/**
 * The constants live in the companion object, so callers reach them as BrazeConstants.NAME without
 * an instance.
 */
class BrazeConstants {

    companion object {

        // EVENTS

        // Events - Contest
        const val EVENT_CONTEST_UPLOAD_PHOTO = "ContestPhoto"
        /**
         * Attempt events carry the same contest name and id properties as the completed-upload
         * events; the caller chooses which one is logged through the eventType argument.
         */
        const val EVENT_CONTEST_PHOTO_ATTEMPT = "ContestPhotoAttempt"
        const val EVENT_CONTEST_UPLOAD_VIDEO = "ContestVideo"
        const val EVENT_CONTEST_VIDEO_ATTEMPT = "ContestVideoAttempt"
        const val EVENT_CONTEST_VOTE_PHASE = "ContestVote"


        // Events - USERS
        const val EVENT_SIGNUP = "SignupSuccessfully"
        const val EVENT_UPLOAD_PHOTO = "UploadPhoto"
        const val EVENT_UPLOAD_VIDEO = "UploadVideo"
        const val EVENT_UPLOAD_PHOTO_ATTEMPT = "UploadPhotoAttempt"
        const val EVENT_UPLOAD_VIDEO_ATTEMPT = "UploadVideoAttempt"
        const val EVENT_EDIT_PROFILE = "EditProfile"
        const val FOLLOW_FIRST_USER = "FollowFirstUser"

        // USER ATTRIBUTES

        const val USER_ID = "userId"
        /**
         * USER_ID and PLATFORM are signup event properties, while NAME, EMAIL, BIRTHDAY and GENRE
         * serve only as local cache keys whose values reach Braze through dedicated setters.
         */
        const val PLATFORM = "platform"
        const val CREDITS_AVAILABLE = "creditsAvailable"
        const val COUNTRY = "country"
        const val CITY =  "city"
        const val NAME = "name"
        const val GENRE =  "genre"
        const val BIRTHDAY =  "birthday"
        const val USERNAME =  "username"
        const val EMAIL =  "email"
        const val CONTEST_ID =  "contestId"
        const val CONTEST_NAME =  "contestName"
        const val HAS_EMAIL_VERIFIED =  "hasEmailVerified"
        const val HAS_USER_PROFILE_PICTURE =  "hasProfilePicture"
        const val HAS_USER_BIO =  "hasBio"
        const val HAS_USER_INSTAGRAM =  "hasInstagram"
        const val HAS_USER_WEBSITE =  "hasWebsite"
        const val HAS_USER_WATCHED_VIDEO =  "hasWatchedVideo"
        const val USER_LEVEL =  "level"
        /**
         * Filled from the profile's hearts count.
         */
        const val USER_STARS =  "stars"

        // CONTEST NOTIFICATIONS
        const val CONTEST_NEW_CONTEST_TOP_FINALS_NOTIFICATION_ENABLED =
            "newContestTopFinalistsNotificationEnabled"
        /**
         * sendSignupEvent sets all four of these attributes to true.
         */
        const val NEW_CONTEST_VOTING_ROUND_NOTIFICATION_ENABLED =
            "NewContestVotingRoundNotificationEnabled"
        const val NEW_CONTEST_TO_VOTE_NOTIFICATION_ENABLED =
            "NewContestToVoteNotificationEnabled"
        const val NEW_CONTEST_OPEN_TO_PARTICIPATE_NOTIFICATION_ENABLED =
            "newContestToParticipateNotificationEnabled"
    }

}
