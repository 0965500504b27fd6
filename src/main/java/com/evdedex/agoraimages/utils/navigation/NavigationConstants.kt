/*
 * Maps each navigation target to the string carried in a "type" value. Router compares incoming
 * strings against these exactly and case-sensitively, so payloads must use the type string, not
 * the enum name.
 */
package com.evdedex.agoraimages.utils.navigation

enum class NavigationConstants(val type: String) {
    TYPE_HOME("tabHome"),
    TYPE_CONTESTS("tabContests"),
    TYPE_UPLOAD("tabUpload"),
    TYPE_NOTIFICATIONS("tabNotifications"),
    TYPE_PROFILE("tabProfile"),
    TYPE_BLOG("tabBlog"),
    TYPE_CONTEST_DETAIL("contestDetail"),
    TYPE_CONTESTS_OPEN("contestsOpen"),
    TYPE_CONTESTS_FINALISTS("contestsFinalists"),
    TYPE_CONTESTS_WINNERS("contestsWinners"),
    TYPE_CONTESTS_FAQ("contestsFAQ"),
    TYPE_MEDIA_DETAIL("mediaDetail"),
    TYPE_ANOTHER_PROFILE("anotherProfile"),
    TYPE_PROFILE_GALLERY("profileGallery"),
    TYPE_PROFILE_FOLLOWERS("profileFollowers"),
    TYPE_PROFILE_FOLLOWING("profileFollowing"),
    TYPE_PROFILE_SETTINGS("profileSettings"),
    TYPE_SETTINGS_EDIT_PROFILE("settingsEditProfile"),
    TYPE_SETTINGS_FAQ("settingsFAQ"),
    TYPE_SETTINGS_SUPPORT("settingsSupport"),
    TYPE_SETTINGS_CONTEST_TUTORIAL("settingsContestTutorial"),
    TYPE_SETTINGS_INVITE_FRIENDS("settingsInviteFriends"),
    TYPE_SETTINGS_BLOG("settingsBlog"),
    TYPE_SETTINGS_TERMS_AND_CONDITIONS("settingsTermsAndConditions"),
    TYPE_SETTINGS_PRIVACY_POLICY("settingsPrivacyPolicy"),
    /**
     * The type string ends in SellerInfo while the constant says SELLER_GUIDE, so senders must use
     * "settingsSellerInfo".
     */
    TYPE_SETTINGS_SELLER_GUIDE("settingsSellerInfo"),
    TYPE_CREDITS("getCredits")
}
