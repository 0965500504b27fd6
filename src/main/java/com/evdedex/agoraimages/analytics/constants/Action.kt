/*
 * Declares a lint-only check that restricts strings carrying this annotation to a fixed list of
 * Event.Action values.
 */
package com.evdedex.agoraimages.analytics.constants

import androidx.annotation.StringDef

/**
 * SOURCE retention drops the annotation after compilation, so it has no runtime effect; lint warns
 * about a value outside the list, but the code still compiles.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
        Event.Action.CLOSE_APP,
        Event.Action.DELETE_MEDIA,
        Event.Action.FOLLOW_USER,
        Event.Action.FREE_CREDIT,
        Event.Action.GUESS_MEDIA,
        Event.Action.LIKE_MEDIA,
        Event.Action.LOGIN_SUCCESS,
        Event.Action.OPEN_APP,
        Event.Action.POWER_MEDIA,
        Event.Action.PURCHASE_CREDITS,
        Event.Action.PURCHASE_PREMIUM,
        Event.Action.REPORT_MEDIA,
        Event.Action.RESUME,
        Event.Action.SAVE_MEDIA,
        Event.Action.SESSION_END,
        Event.Action.SESSION_START,
        Event.Action.SHARE_AWARD,
        Event.Action.SHARE_MEDIA,
        Event.Action.SIGNUP_SUCCESS,
        Event.Action.UNFOLLOW_USER,
        Event.Action.UNLIKE_MEDIA,
        Event.Action.UPLOAD_MEDIA,
        Event.Action.UPLOAD_MEDIA_CONTEST,
        Event.Action.VIDEO_FULLSCREEN,
        Event.Action.VIDEO_IMPRESSION,
        Event.Action.VIDEO_ORIENTATION_UPDATE,
        Event.Action.VIDEO_PLAYBACK,
        Event.Action.VOTE_MEDIA
)
/**
 * The listed values are sorted alphabetically, and lint accepts a new Event.Action constant only
 * once it is added here.
 */
annotation class Action
