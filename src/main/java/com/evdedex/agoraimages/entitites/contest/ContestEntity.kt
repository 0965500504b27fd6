/*
 * Parcelable contest model that answers phase and status questions from its own phase list and
 * status and media-type strings. getCurrentPhase finds the active phase, and getCurrentPhaseIndex
 * places it among the phases ordered by milestone start. getVotingPhases keeps the voting-kind
 * phases in start order.
 */
package com.evdedex.agoraimages.entitites.contest

import android.os.Parcelable
import com.evdedex.agoraimages.entitites.global.MilestonesEntity
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContestEntity (
    val authorId: String,
    val coinsPerMedia: Int,
    val totalCounterMedia: Int,
    var coverImage: String? = null,
    val milestones: MilestonesEntity,
    val finalistsNumber: Int,
    val freeMedias: Int,
    var isFreeUpload: Boolean,
    val id: String,
    val phases: List<PhaseEntity>,
    var requesterImage: String? = null,
    val requesterName: String,
    val rewardCoins: Int? = 0,
    val rewardStars: Int? = 0,
    val rewardText: String? = "",
    val rewardValue: Int? = 0,
    val rewardUrl: String? = "",
    val status: String,
    val title: String,
    val hero: UserProfileEntity?,
    val videoUrl: String?,
    val videoUrlHero: String?,
    val legalAgreements: String?,
    val mediaType: String?,
    val maxDuration: Long?,
    val minDuration: Int?,
    val nextParticipationTime: Long?,
    val landingPageUrl: String?,
): Parcelable, AwardItem {

    /**
     * Not written to the parcel, so a restored instance has type 0 until it is set again; itemType
     * reads this value.
     */
    @IgnoredOnParcel
    var type: Int = 0

    override val itemType: Int
        get() = type

    fun getCurrentPhase(): PhaseEntity? {
        // If several phases are ACTIVE, the last one in list order wins; the result is null when
        // none is active.
        var phase: PhaseEntity? = null
        phases.forEach {
            if(it.status == ContestPhaseStatus.ACTIVE.status) {
                phase = it
            }
        }

        return phase
    }

    fun getCurrentPhaseIndex(): Int {
        // sortedBy puts phases with a null milestone or startAt first.
        val sortedPhases = phases.sortedBy { it.milestone?.startAt }
        val currentPhase = getCurrentPhase()

        // Returns 0 both when no phase is active and when the active phase sorts first.
        currentPhase?.let {
            return sortedPhases.indexOf(it)
        }

        return 0
    }

    fun getVotingPhases(): List<PhaseEntity> {
        val votingPhases: MutableList<PhaseEntity> = mutableListOf()

        this.phases.forEach {
            if(it.kind == ContestPhaseKind.VOTING.kind)
                votingPhases.add(it)
        }

        // A missing start counts as 0L, so those phases come first.
        return votingPhases.sortedBy { it.milestone?.startAt ?: 0L }
    }

    fun getContestMediaType(): MediaType {
        // Any other value, including null, counts as IMAGE.
        return if(this.mediaType == MediaType.VIDEO.value) MediaType.VIDEO else MediaType.IMAGE
    }

    fun isVideo(): Boolean = getContestMediaType() == MediaType.VIDEO
    /**
     * A REVIEW status also counts as open.
     */
    fun isParticipationOpened(): Boolean = this.status == ContestStatus.PARTICIPATING.status || this.status == ContestStatus.REVIEW.status
    fun isParticipationClosed(): Boolean = !isParticipationOpened()
    fun isFinished(): Boolean = this.status == ContestStatus.HERO.status
    fun isNotFinished(): Boolean = !isFinished()
}
