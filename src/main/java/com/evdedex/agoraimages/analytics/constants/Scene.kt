/*
 * Declares a lint-only check that limits strings carrying this annotation to Event.Scene values;
 * every constant in Event.Scene appears in the list, so any of them passes. With SOURCE retention
 * nothing of it is kept after compiling, and a string outside the list still compiles with only a
 * lint warning.
 */
package com.evdedex.agoraimages.analytics.constants

import androidx.annotation.StringDef

/**
 * The list acts as a set: its order carries no meaning and does not follow Event.Scene, and
 * FOLLOWING_LIST and FOLLOWERS_LIST, each listed twice, accept nothing extra for it.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
        Event.Scene.UNKNOWN,
        Event.Scene.LOGIN,
        Event.Scene.SIGNUP,
        Event.Scene.SIGNUP_USERNAME,
        Event.Scene.IN_MANTAINANCE,
        Event.Scene.ONBOARDING,
        Event.Scene.ONBOARDING_POWER,
        Event.Scene.FORCE_UPDATE,
        Event.Scene.RECOVER_PASSWORD,
        Event.Scene.SOFT_UPDATE,
        Event.Scene.COMPLETE_PROFILE,
        Event.Scene.WALL,
        Event.Scene.NOTIFICATIONS,
        Event.Scene.PROFILE_ME,
        Event.Scene.FEED_FOLLOWING,
        Event.Scene.FEED_POWERED,
        Event.Scene.USERS_POWERED_MEDIA_LIST,
        Event.Scene.DISCOVER_TOP_CREATORS,
        Event.Scene.MEDIA_LIST_TRENDING,
        Event.Scene.DISCOVER_SEARCH_TOP,
        Event.Scene.MEDIA_LIST_HASHTAG,
        Event.Scene.DISCOVER_SEARCH_IMAGES,
        Event.Scene.DISCOVER_SEARCH_VIDEOS,
        Event.Scene.DISCOVER_SEARCH_USERS,
        Event.Scene.AGORA_REVIEW,
        Event.Scene.MEDIA_LIST_SEARCH,
        Event.Scene.SEARCH_MEDIAS,
        Event.Scene.SEARCH_USERS,
        Event.Scene.CONTEST_LIST_HERO,
        Event.Scene.CONTEST_LIST_PARTICIPATE,
        Event.Scene.CONTEST_LIST_VOTE,
        Event.Scene.MEDIA_LIST_CONTEST_HEROES_MEDIAS_ALL,
        Event.Scene.MEDIA_LIST_CONTEST_HEROES_MEDIAS_FINALIST,
        Event.Scene.MEDIA_LIST_CONTEST_HEROES_MEDIAS_ROUND_,
        Event.Scene.MEDIA_LIST_CONTEST_PARTICIPATE_MEDIAS,
        Event.Scene.MEDIA_LIST_CONTEST_VOTE_MEDIAS_ROUND_,
        Event.Scene.MEDIA_LIST_CONTEST_VOTE_MEDIAS_FINALISTS,
        Event.Scene.MEDIA_LIST_USER,
        Event.Scene.MEDIA_LIST_USER_POPULAR,
        Event.Scene.CONTEST_DETAIL_MEDIAS,
        Event.Scene.CONTEST_DETAIL_INFO,
        Event.Scene.CONTEST_DETAIL_YOU,
        Event.Scene.CONTEST_HOW_VOTING_WORKS,
        Event.Scene.CONTEST_INFO_STAGES,
        Event.Scene.CONTEST_INFO_PRIZE,
        Event.Scene.PROFILE_EDIT,
        Event.Scene.PROFILE_USER,
        Event.Scene.EDIT_EMAIL,
        Event.Scene.PROFILE_LEVEL,
        Event.Scene.FOLLOWING_LIST,
        Event.Scene.FOLLOWERS_LIST,
        Event.Scene.SETTINGS,
        Event.Scene.GDPR_UPDATE,
        Event.Scene.NOTIFICATIONS_SETTINGS,
        Event.Scene.SUPPORT,
        Event.Scene.LEGAL,
        Event.Scene.UPLOAD,
        Event.Scene.MEDIA_FULL_SCREEN,
        Event.Scene.MEDIA_DETAIL,
        Event.Scene.VIDEO_FULL_SCREEN,
        Event.Scene.AD_VIEW,
        Event.Scene.DISCOVER_ALL_PARTICIPANTS,
        Event.Scene.FOLLOWING_LIST,
        Event.Scene.FOLLOWERS_LIST,
        Event.Scene.GALLERY_HASHTAG,
        Event.Scene.VIDEO_COVER,
        Event.Scene.SUBSCRIPTIONS,
        Event.Scene.GALLERY_CONTEST_ALL,
        Event.Scene.CREDITS_INVITE,
        Event.Scene.CREDITS_HOW_WORK,
        Event.Scene.CREDITS_BUY,
        Event.Scene.CREDITS_BONUS

)
/**
 * Lint accepts only exact listed texts, so a scene built at runtime, such as one made by appending
 * to MEDIA_LIST_CONTEST_VOTE_MEDIAS_ROUND_, cannot be matched to a listed value.
 */
annotation class Scene
