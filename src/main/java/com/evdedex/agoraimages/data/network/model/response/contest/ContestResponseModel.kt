/*
 * Carries one contest as plain immutable data: pricing and free allowances for uploads, start and
 * end times, hero rewards, optional media links, and the phases it runs through. Each phase holds
 * its own timing, vote limits and finalist and voter rewards.
 */
package com.evdedex.agoraimages.data.network.model.response.contest

import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel

/**
 * No field has a default, so every constructor call must pass every value; only the nullable
 * fields, such as coverImage, hero and images, may be null.
 */
data class ContestResponseModel(
    val authorId : String,
    val coinsPerMedia : Int,
    val totalCounterMedia : Int,
    val coverImage : String?,
    val createdAt : Long,
    val endAt : Long,
    val finalistsNumber : Int,
    val freeMedias : Int,
    val isFreeUpload : Boolean,
    val id : String,
    val phases : List<PhaseResponseModel>,
    val requesterImage : String?,
    val requesterName : String,
    val rewardCreditsHero : Int,
    val rewardStarsHero : Int,
    val rewardTextHero : String,
    val rewardMoneyHero : Int,
    val rewardUrlHero : String?,
    val startAt : Long,
    val status : String,
    val title : String,
    val videoUrl : String?,
    val videoUrlHero : String?,
    val hero: CompactProfileResponseModel?,
    val legalAgreements: String?,
    val images: List<String>?,
    val type: String?,
    val minDurationVideo: Int?,
    val maxDurationVideo: Long?,
    val nextParticipationTime: Long?,
    val landingPageUrl: String?
){
    /**
     * contestId points each phase back to its contest by id. Only rewardTextFinalist and
     * rewardUrlFinalist have defaults, so callers may omit them and they stay null.
     */
    data class PhaseResponseModel(
        val contestId : String,
        val endAt : Long,
        val freeVotes : Int,
        val id : String,
        val kind : String,
        val maxVotes : Int,
        val rewardCreditsFinalist : Int,
        val rewardMoneyFinalist : Int,
        val rewardStarsFinalist : Int,
        val rewardStarsVoter : Int,
        val rewardTextFinalist : String? = null,
        val rewardUrlFinalist : String? = null,
        val startAt : Long,
        val status : String
    )
}
