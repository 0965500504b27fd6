/*
 * Holds the fixed strings and tab indexes used to read deep-link URIs: the scheme and host, the
 * first path segment that names the target screen, and later segments for contest and credit
 * subsections. The tab values are plain positions that repeat across groups (TAB_CONTESTS,
 * TAB_CONTEST_VOTE and TAB_CREDITS_INVITE are all 1), so each value only means something within
 * its own set of tabs.
 */
package com.evdedex.agoraimages.utils.navigation.deeplinks

object DeeplinkConstants {

    const val HOST = "agoraimages.com"
    const val SCHEME = "agora"
    const val MEDIA = "media"
    const val USER = "user"
    const val WALL = "wall"
    const val UPLOAD = "upload"
    const val CONTEST = "contests"
    const val CONTEST_HERO = "hero"
    const val CONTEST_OPEN = "open"
    const val CONTEST_PHASE = "phase"
    const val CONTEST_VOTE = "vote"
    const val NOTIFICATIONS = "notifications"
    const val BLOG = "blog"
    /**
     * DeeplinkHelper matches segments with a `when`, which compares exact strings, so a link must
     * spell "getCredits" with this exact case.
     */
    const val CREDITS = "getCredits"
    const val CREDITS_BONUS = "bonus"
    const val CREDITS_INVITE = "invite"
    const val CREDITS_BUY = "buy"
    const val MY_PROFILE = "myProfile"
    const val LOGIN = "login"
    const val SIGNUP = "signup"
    const val TAB_CONTEST_VOTE = 1
    const val TAB_CONTEST_HERO = 2
    const val TAB_CONTEST_PARTICIPATE = 0
    const val TAB_CONTESTS = 1
    const val TAB_NOTIFICATIONS = 2
    const val TAB_WALL = 0
    const val TAB_PROFILE = 3
    const val TAB_CREDITS_INVITE = 1
    const val TAB_CREDITS_BONUS = 0
    const val TAB_CREDITS_BUY = 2
}
