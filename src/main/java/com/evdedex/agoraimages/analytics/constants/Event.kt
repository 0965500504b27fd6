/*
 * Gathers the string constants that describe analytics events, split into nested objects by role.
 * Properties holds field names shared by events. Attributes holds extra attribute names and a few
 * value sets. The remaining objects hold action, event type, user type and scene values. Every
 * member is a const val, so the compiler copies its text into each use site; changing a value
 * changes every use without renaming anything, and callers compiled separately keep the old text
 * until they are rebuilt. The annotation classes Action, EventType, UserType and Scene each list
 * constants from one group here so lint can check annotated strings.
 */
package com.evdedex.agoraimages.analytics.constants

/**
 * Holds no values itself; every constant sits in a nested object and is reached as
 * Event.Properties.timestamp, Event.Scene.WALL and so on.
 */
object Event {

    /**
     * These are field names; every value is lowercase with no word separators, while the Kotlin
     * names mix camelCase and lowercase.
     */
    object Properties {
        const val timestamp = "timestamp"
        const val platform = "platform"
        const val scene = "scene"
        /**
         * The Kotlin name is camelCase but the value is "sessionid", so code matching on the text
         * must use the value.
         */
        const val sessionId = "sessionid"
        const val locale = "locale"
        const val actorId = "actorid"
        const val actorusername = "actorusername"
        const val eventtype = "eventtype"
        const val action = "action"
        const val osversion = "osversion"
        const val device = "device"
        const val actorstep = "actorstep"
        const val deviceid = "deviceid"
        const val appsflyerid = "appsflyerid"
        const val appversion = "appversion"
    }

    /**
     * Mixes two kinds of constant: the three nested objects hold uppercase texts, and the flat
     * constants hold lowercase names in the Properties style.
     */
    object Attributes {
        object ActorInteractionTypes {
            const val TAP = "TAP"
            const val GIROSCOPE = "GIROSCOPE"
        }

        /**
         * The values drop the ORIENTATION_ prefix of the names, so ORIENTATION_PORTRAIT is
         * "PORTRAIT".
         */
        object OrientationTypes {
            const val ORIENTATION_PORTRAIT = "PORTRAIT"
            const val ORIENTATION_LANDSCAPE = "LANDSCAPE"
        }

        /**
         * Uppercase texts, each equal to its constant name.
         */
        object Origin {
            const val PUSH = "PUSH"
            const val LINK = "LINK"
            const val OWN = "OWN"
        }

        const val LOGIN_TYPE = "logintype"
        const val CREDITS = "credits"
        const val MEDIA_TITLE = "mediatitle"
        const val ACTOR_INTERACTION = "actorinteraction"
        const val RECEIVER_ID = "receiverid"
        const val MEDIA_AUTHOR_USERNAME = "mediaauthorusername"
        const val MEDIA_LATITUDE = "medialatitude"
        const val DISPLAY_TIME = "displaytime"
        const val MEDIA_LONGITUDE = "medialongitude"
        const val CREDITS_PACK = "creditspack"
        const val VIDEO_AUTHOR_USERNAME = "videoauthorusername"
        const val VIDEO_SOUND_STATE = "videosoundstate"
        const val ORDER_LIST = "orderlist"
        /**
         * This is the only flat attribute whose value keeps an underscore; the others drop word
         * breaks, so CREDITS_PACK is "creditspack".
         */
        const val SUBSCRIPTION_PLAN = "subscription_plan"
        const val MEDIA_ID = "mediaid"
        const val VIDEO_KIND = "videokind"
        const val MEDIA_COUNTRY = "mediacountry"
        const val MEDIA_TYPE = "mediatype"
        const val CONTEST_ROUND = "contestround"
        const val VIDEO_ORIENTATION = "videoorientation"
        const val VIDEO_DURATION = "videoduration"
        const val VIDEO_ID = "videoid"
        const val SESSION_DURATION = "sessionduration"
        const val DELTATIME = "deltatime"
        const val CONTEST_TITLE = "contesttitle"
        const val ORIGIN = "origin"
        const val CONTEST_ID = "contestid"
        /**
         * The constant name is plural but its value is the singular "loop".
         */
        const val LOOPS = "loop"
        const val VIDEO_AUTHOR_ID = "videoauthorid"
        const val MEDIA_AUTHOR_ID = "mediaauthorid"
        const val SIGNUP_TYPE = "signuptype"
        const val REPORT_REASON = "reportreason"
        const val CONTEST_PHASE_ID = "contestphaseid"

    }

    object Action {
        const val LIKE_MEDIA = "LIKE_MEDIA"
        const val UNLIKE_MEDIA = "UNLIKE_MEDIA"
        const val FOLLOW_USER = "FOLLOW_USER"
        const val UNFOLLOW_USER = "UNFOLLOW_USER"
        const val THANK_YOU_SENT = "THANK_YOU_SENT"
        const val DELETE_MEDIA = "DELETE_MEDIA"
        const val UPLOAD_MEDIA = "UPLOAD_MEDIA"
        const val GUESS_MEDIA = "GUESS_MEDIA"
        const val POWER_MEDIA = "POWER_MEDIA"
        const val VOTE_MEDIA = "VOTE_MEDIA"
        const val REPORT_MEDIA = "REPORT_MEDIA"
        const val UPLOAD_MEDIA_CONTEST = "UPLOAD_MEDIA_CONTEST"
        const val PURCHASE_CREDITS = "PURCHASE_CREDITS"
        const val FREE_CREDIT = "FREE_CREDIT"
        const val PURCHASE_PREMIUM = "PURCHASE_PREMIUM"
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"
        const val SIGNUP_SUCCESS = "SIGNUP_SUCCESS"
        const val VIDEO_FULLSCREEN = "VIDEO_FULLSCREEN"
        const val VIDEO_PLAYBACK = "VIDEO_PLAYBACK"
        const val VIDEO_IMPRESSION = "VIDEO_IMPRESSION"
        const val VIDEO_ORIENTATION_UPDATE = "VIDEO_ORIENTATION_UPDATE"
        const val SESSION_END = "SESSION_END"
        const val SESSION_START = "SESSION_START"
        const val OPEN_APP = "OPEN_APP"
        const val CLOSE_APP = "CLOSE_APP"
        const val RESUME = "RESUME"
        const val SHARE_MEDIA = "SHARE_MEDIA"
        const val SHARE_AWARD = "SHARE_AWARD"
        const val SAVE_MEDIA = "SAVE_MEDIA"
    }

    /**
     * Each value repeats its constant name, and every one is listed in the EventType annotation.
     */
    object Type {
        /**
         * Same text as Scene.UPLOAD, so a bare string "UPLOAD" does not show which group it came
         * from.
         */
        const val UPLOAD = "UPLOAD"
        const val USER = "USER"
        const val MEDIA = "MEDIA"
        const val CONTEST = "CONTEST"
        const val VIDEO = "VIDEO"
        const val APP = "APP"
        const val OTHERS = "OTHERS"
    }

    /**
     * Unlike Action, Type and Scene, these values are lowercase while the names are uppercase, so
     * PREMIUM is "premium"; all three are listed in the UserType annotation.
     */
    object UserType {
        const val COMMON = "common"
        const val PREMIUM = "premium"
        const val VERIFIED = "verified"
    }

    /**
     * Each value repeats its constant name, and every constant here is listed in the Scene
     * annotation, so a new one must be added there too.
     */
    object Scene {
        const val UNKNOWN = "UNKNOWN"
        const val LOGIN = "LOGIN"
        const val CREDITS_BONUS = "CREDITS_BONUS"
        const val CREDITS_INVITE = "CREDITS_INVITE"
        const val CREDITS_BUY = "CREDITS_BUY"
        const val CREDITS_HOW_WORK = "CREDITS_HOW_WORK"
        const val SIGNUP = "SIGNUP"
        const val ONBOARDING = "ONBOARDING"
        const val IN_MANTAINANCE = "IN_MANTAINANCE"
        const val ONBOARDING_POWER = "ONBOARDING_POWER"
        const val FORCE_UPDATE = "FORCE_UPDATE"
        const val SIGNUP_USERNAME = "SIGNUP_USERNAME"
        const val RECOVER_PASSWORD = "RECOVER_PASSWORD"
        const val SOFT_UPDATE = "SOFT_UPDATE"
        const val COMPLETE_PROFILE = "COMPLETE_PROFILE"
        const val WALL = "WALL"
        const val NOTIFICATIONS = "NOTIFICATIONS"
        const val PROFILE_ME = "PROFILE_ME"
        const val FEED_FOLLOWING = "FEED_FOLLOWING"
        const val FEED_POWERED = "FEED_POWERED"
        const val USERS_POWERED_MEDIA_LIST = "USERS_POWERED_MEDIA_LIST"
        const val SUBSCRIPTIONS = "SUBSCRIPTIONS"
        const val DISCOVER_TOP_CREATORS = "DISCOVER_TOP_CREATORS"
        const val DISCOVER_ALL_PARTICIPANTS = "DISCOVER_ALL_PARTICIPANTS"
        const val MEDIA_LIST_TRENDING = "MEDIA_LIST_TRENDING"
        const val DISCOVER_SEARCH_TOP = "DISCOVER_SEARCH_TOP"
        const val MEDIA_LIST_HASHTAG = "MEDIA_LIST_HASHTAG"
        const val DISCOVER_SEARCH_IMAGES = "DISCOVER_SEARCH_IMAGES"
        const val DISCOVER_SEARCH_VIDEOS = "DISCOVER_SEARCH_VIDEOS"
        const val DISCOVER_SEARCH_USERS = "DISCOVER_SEARCH_USERS"
        const val AGORA_REVIEW = "AGORA_REVIEW"
        const val MEDIA_LIST_SEARCH = "MEDIA_LIST_SEARCH"
        const val SEARCH_MEDIAS = "SEARCH_MEDIAS"
        const val SEARCH_USERS = "SEARCH_USERS"
        const val CONTEST_LIST_HERO = "CONTEST_LIST_HERO"
        const val CONTEST_LIST_PARTICIPATE = "CONTEST_LIST_PARTICIPATE"
        const val CONTEST_LIST_VOTE = "CONTEST_LIST_VOTE"
        const val MEDIA_LIST_CONTEST_HEROES_MEDIAS_ALL = "MEDIA_LIST_CONTEST_HEROES_MEDIAS_ALL"
        const val MEDIA_LIST_CONTEST_HEROES_MEDIAS_FINALIST = "MEDIA_LIST_CONTEST_HEROES_MEDIAS_FINALIST"
        /**
         * The value ends in an underscore, like MEDIA_LIST_CONTEST_VOTE_MEDIAS_ROUND_; the Scene
         * annotation lists only this exact text, so lint does not accept a string built by
         * appending to it.
         */
        const val MEDIA_LIST_CONTEST_HEROES_MEDIAS_ROUND_ = "MEDIA_LIST_CONTEST_HEROES_MEDIAS_ROUND_"
        const val MEDIA_LIST_CONTEST_PARTICIPATE_MEDIAS = "MEDIA_LIST_CONTEST_PARTICIPATE_MEDIAS"
        const val MEDIA_LIST_CONTEST_VOTE_MEDIAS_ROUND_ = "MEDIA_LIST_CONTEST_VOTE_MEDIAS_ROUND_"
        const val MEDIA_LIST_CONTEST_VOTE_MEDIAS_FINALISTS = "MEDIA_LIST_CONTEST_VOTE_MEDIAS_FINALISTS"
        const val MEDIA_LIST_USER = "MEDIA_LIST_USER"
        const val MEDIA_LIST_USER_POPULAR = "MEDIA_LIST_USER_POPULAR"
        const val CONTEST_DETAIL_MEDIAS = "CONTEST_DETAIL_MEDIAS"
        const val CONTEST_DETAIL_INFO = "CONTEST_DETAIL_INFO"
        const val CONTEST_DETAIL_YOU = "CONTEST_DETAIL_YOU"
        const val CONTEST_HOW_VOTING_WORKS = "CONTEST_HOW_VOTING_WORKS"
        const val CONTEST_INFO_STAGES = "CONTEST_INFO_STAGES"
        const val CONTEST_INFO_PRIZE = "CONTEST_INFO_PRIZE"
        const val PROFILE_EDIT = "PROFILE_EDIT"
        const val PROFILE_USER = "PROFILE_USER"
        const val EDIT_EMAIL = "EDIT_EMAIL"
        const val PROFILE_LEVEL = "PROFILE_LEVEL"
        const val FOLLOWING_LIST = "FOLLOWING_LIST"
        const val FOLLOWERS_LIST = "FOLLOWERS_LIST"
        const val SETTINGS = "SETTINGS"
        const val GDPR_UPDATE = "GDPR_UPDATE"
        const val NOTIFICATIONS_SETTINGS = "NOTIFICATIONS_SETTINGS"
        const val SUPPORT = "SUPPORT"
        const val LEGAL = "LEGAL"
        const val UPLOAD = "UPLOAD"
        const val MEDIA_FULL_SCREEN = "MEDIA_FULL_SCREEN"
        const val MEDIA_DETAIL = "MEDIA_DETAIL"
        const val VIDEO_FULL_SCREEN = "VIDEO_FULL_SCREEN"
        const val GALLERY_CONTEST_ALL = "GALLERY_CONTEST_ALL"
        const val GALLERY_HASHTAG = "GALLERY_HASHTAG"
        const val VIDEO_COVER = "VIDEO_COVER"
        const val AD_VIEW = "AD_VIEW"
    }
}
