package com.evdedex.agoraimages.entitites.notificationsSettings

import com.google.gson.annotations.SerializedName

enum class NotificationKind(val value: String, val id: Int) {
    // NOTIFICATIONS FOR YOU - 1XXX
    // Followers
    @SerializedName("action_follower")
    ACTION_FOLLOWER("action_follower", 1001),

    // Shared an image
    @SerializedName("share_media")
    SHARED_IMAGE("share_media", 1002),

    // Starred
    @SerializedName("action_media_star")
    ACTION_MEDIA_STAR("action_media_star", 1003),

    // Shared my profile
    @SerializedName("share_profile")
    SHARED_PROFILE("share_profile", 1005),

    // Friend joined
    @SerializedName("invited_user_register")
    INVITED_USER_REGISTER("invited_user_register", 1006),

    // You joined because of invitation
    @SerializedName("inviter_user")
    INVITER_USER("inviter_user", 1007),

    // Thanks for sharing image
    @SerializedName("action_thanks_sharing_media")
    THANKS_SHARE_MEDIA("action_thanks_sharing_media", 1008),

    // Thanks for sharing your profile
    @SerializedName("action_thanks_sharing_profile")
    THANKS_SHARE_PROFILE("action_thanks_sharing_profile", 1009),

    // Thanks for giving star to image
    @SerializedName("action_thanks_starring_media")
    THANKS_STARRING_MEDIA("action_thanks_starring_media", 1010),

    // Starred your profile
    @SerializedName("action_starred_profile")
    ACTION_STAR_PROFILE("action_starred_profile", 1011),

    // Powered an image
    @SerializedName("media_power")
    ACTION_POWER_MEDIA("media_power", 1012),

    // Thanks for powering image
    @SerializedName("action_thanks_powering_media")
    THANKS_POWERING_MEDIA("action_thanks_powering_media", 1013),

    // Thanks for giving star to profile
    @SerializedName("action_thanks_starring_profile")
    ACTION_THANKS_STARRING_PROFILE("action_thanks_starring_profile", 1014),

    // NOTIFICATIONS FOR CONTEST - 2XXX
    // Contest finalists
    @SerializedName("contest_finalist")
    CONTEST_FINALISTS("contest_finalist", 2001),

    // Contest hero
    @SerializedName("contest_hero")
    CONTEST_HERO("contest_hero", 2002),

    // Contest round winner
    @SerializedName("contest_round_winner")
    CONTEST_ROUND_WINNER("contest_round_winner", 2003),

    // User battling finals
    @SerializedName("contest_battling_top_finals")
    CONTEST_USER_BATTLING_FINALS("contest_battling_top_finals", 2004),

    // New contest
    @SerializedName("new_contest_participate")
    NEW_CONTEST("new_contest_participate", 2005),

    // Share my upload
    SHARE_MY_UPLOAD("shared_my_upload", 2006),

    // Top5
    CONTEST_TOP_5("new_top_5", 2007),

    // Special bonus
    SPECIAL_BONUS("special_bonus", 2008),

    // New voting contest
    @SerializedName("new_voting_contest")
    CONTEST_NEW_VOTING_CONTEST("new_voting_contest", 2011),

    // Contest round winner
    @SerializedName("new_contest_round_winner")
    CONTEST_NEW_CONTEST_ROUND_WINNER("new_contest_round_winner", 2012),

    // Contest top 5 finals
    @SerializedName("new_contest_top_finalists")
    CONTEST_NEW_CONTEST_TOP_FINALS("new_contest_top_finalists", 2013),

    // NOTIFICATIONS FOR BLOG - 3XXX
    NEW_BLOG_POST("blog_post_new", 3001)
}
