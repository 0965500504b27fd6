/*
 * Collects the string keys used to look up parameters, plus an annotation that limits String
 * arguments to some of these keys.
 */
package com.evdedex.agoraimages.entitites.params

import androidx.annotation.StringDef

class ParamsKeys {
    companion object {
        const val POWER_COST_VALUE = "power_value"
        const val TERMS_AND_CONDITIONS_PATH = "terms_conditions_path"
        const val PRIVACY_POLICY_PATH = "privacy_policy_path"
        const val SHARE_MEDIA_PATH = "share_media_path"
        const val SHARE_MEDIA_NFT_PATH = "share_media_nft_path"
        const val SHARE_PROFILE_PATH = "share_profile_path"
        const val BLOG_FEED_PATH = "blog_feed_path"
        const val IN_MAINTENANCE = "in_maintenance"
        const val KEY_COINS_PER_INVITATION = "coins_per_invitation"
        const val MIN_VIDEO_DURATION = "video_min_duration_millis"
        const val MAX_VIDEO_DURATION = "video_max_duration_millis"
        const val FREE_COINS_AMOUNT = "free_coins_amount"
        const val FREE_COINS_INTERVAL = "free_coins_interval"
    }

    /**
     * With SOURCE retention, this check runs only in lint at build time and leaves nothing at
     * runtime. Annotated parameters are flagged unless they get one of the eight keys listed here.
     */
    @StringDef(
        POWER_COST_VALUE,
        TERMS_AND_CONDITIONS_PATH,
        PRIVACY_POLICY_PATH,
        SHARE_MEDIA_PATH,
        SHARE_PROFILE_PATH,
        BLOG_FEED_PATH,
        IN_MAINTENANCE,
        KEY_COINS_PER_INVITATION
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ParamsKeyType
}
