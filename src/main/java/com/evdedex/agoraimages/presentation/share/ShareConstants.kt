/*
 * Holds the string keys that identify what kind of item a share action refers to.
 */
package com.evdedex.agoraimages.presentation.share

object ShareConstants {
    const val SHARE_AWARD = "award"

    const val SHARE_HERO = "hero"

    const val SHARE_PROFILE = "profile"

    const val SHARE_MEDIA = "media"

    const val SHARE_MEDIA_NFT = "media_nft"

    const val SHARE_MEDIA_PARTICIPATING_IN_CONTEST = "mediaParticipating"

    /**
     * Has the same value as SHARE_TOP_FINALS, so code comparing these strings cannot tell the two
     * apart.
     */
    const val SHARE_CONTEST_HIT_ROUND_WINNER = "topFinals"

    const val SHARE_VOTE_FINALIST = "voteFinalist"
    const val SHARE_VOTE_TOP_FINALS = "voteTopFinals"
    const val SHARE_TOP_FINALS = "topFinals"
}
