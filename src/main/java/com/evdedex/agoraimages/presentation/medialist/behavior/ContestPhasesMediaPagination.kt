/*
 * Builds the media list for one contest phase. It combines the contest details with the medias of
 * all the contest's phases, using zip. The request keyword is used as the phase id. The combiner
 * first copies every phase's medias into the contest's phase entities and sets their voter reward.
 * It then returns the chosen phase's medias, its place among the voting phases ordered by start
 * time, and a numeric action code taken from the phase's kind, status and votes.
 */
package com.evdedex.agoraimages.presentation.medialist.behavior

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestPhaseKind
import com.evdedex.agoraimages.entitites.contest.ContestPhaseStatus
import com.evdedex.agoraimages.entitites.contest.PhaseEntity
import com.evdedex.agoraimages.entitites.contest.media.ContestPhaseMediaListEntity
import com.evdedex.agoraimages.entitites.media.ContestPhaseMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VotingData
import io.reactivex.Observable

class ContestPhasesMediaPagination(
    val repository: ContestsRepository,
    val contestId: String
): MediaListPaginationBehavior {
    override fun loadNextPage(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {

        val detailsContestRequest = repository.getDetailsContest(contestId)
        val contestPhasesMediaRequest = repository.getContestPhasesMedias(contestId)

        // zip emits one result per pair of items, in order. An error from either request fails the
        // result.
        return Observable.zip(detailsContestRequest, contestPhasesMediaRequest) {
                // A null keyword becomes "", which is then matched against phase ids like any
                // other value.
                detailContest, contestPhasesMedias ->
            getContestPhasesMediaDetailList(requestData.keyword ?: "", detailContest, contestPhasesMedias)
        }
    }

    private fun getContestPhasesMediaDetailList(
        phaseId: String,
        contestEntity: ContestEntity,
        phasesMedias: List<ContestPhaseMediaListEntity>
    ): ContestPhaseMediaDetailListEntity {

        val medias = ArrayList<MediaDetailEntity>()
        // These stay 0, and the medias stay empty, unless the phase id matches both a media list
        // and a phase in the contest.
        var votingPhaseIndex = 0
        var votingPhasesSize = 0
        var voteActionType = 0
        val currentPhaseMedias =
            phasesMedias.firstOrNull { it.phaseId == phaseId }

        val currentPhaseDetail =
            contestEntity.phases.firstOrNull { it.id == phaseId }

        if (currentPhaseMedias != null && currentPhaseDetail != null) {
            // This mutates contestEntity in place. It has to run before
            // getRequiredPhaseActionsType, because currentPhaseDetail is one of these phases and
            // its medias are only filled here.
            fillPhasesWithMedias(contestEntity, phasesMedias)
            medias.addAll(currentPhaseMedias.medias)
            val votingPhases = contestEntity.phases.filter {
                it.kind == ContestPhaseKind.VOTING.kind
            }.sortedBy { it.milestone?.startAt }
            votingPhasesSize = votingPhases.size
            // The index is 1-based, so the second voting phase gives 2. A current phase that is
            // not a voting phase is absent from this list: indexOf returns -1, and the index
            // becomes 0.
            votingPhaseIndex = votingPhases.indexOf(currentPhaseDetail) + 1
            voteActionType = getRequiredPhaseActionsType(currentPhaseDetail)
        }

        return ContestPhaseMediaDetailListEntity(
            counter = 0,
            medias = medias,
            requiredPhaseIndex = votingPhaseIndex,
            totalVotingPhases = votingPhasesSize,
            requiredPhase = currentPhaseDetail,
            requiredPhaseActionsType = voteActionType,
            contestEntity = contestEntity
        )
    }

    /**
     * Maps a phase to a code. A finished voting or top-5 phase gives 6. An active voting phase
     * gives 4 if voted and 2 if not. An active top-5 phase gives 5 if voted and 3 if not. Any
     * other case gives 0.
     */
    private fun getRequiredPhaseActionsType(requiredPhase: PhaseEntity): Int {
        var action = 0
        val isVotingPhase = requiredPhase.kind == ContestPhaseKind.VOTING.kind
        val isTop5Phase = requiredPhase.kind == ContestPhaseKind.TOP_5.kind
        var isVoted = false
        if (isVotingPhase || isTop5Phase) {
            // A media with null votingData counts as not voted. One voted media is enough to make
            // isVoted true.
            isVoted = requiredPhase.medias.count {
                (it.votingData?.isVoted == true)
            } > 0
        }
        val isFinished = requiredPhase.status == ContestPhaseStatus.FINISHED.status
        val isActive = requiredPhase.status == ContestPhaseStatus.ACTIVE.status
        // Finished is checked first, so a finished phase gives 6 whatever its votes.
        if ((isVotingPhase || isTop5Phase) && isFinished) {
            action = 6
        } else if (isVotingPhase && isVoted && isActive) {
            action = 4
        } else if (isVotingPhase && !isVoted && isActive) {
            action = 2
        } else if (isTop5Phase && isVoted && isActive) {
            action = 5
        } else if (isTop5Phase && !isVoted && isActive) {
            action = 3
        }
        return action
    }

    /**
     * Each phase takes the first media list whose phaseId matches its id. Phases with no match are
     * left unchanged.
     */
    private fun fillPhasesWithMedias(
        contestEntity: ContestEntity,
        listPhasesMedias: List<ContestPhaseMediaListEntity>
    ) {
        contestEntity.phases.forEach { phaseDetail ->
            listPhasesMedias.firstOrNull {
                it.phaseId == phaseDetail.id
            }?.let { phaseMedias ->
                phaseMedias.medias.forEach { media ->
                    if (media.votingData == null) {
                        // Every attached media gets its phase's voter reward. VotingData is
                        // created when absent, so each attached media ends with non-null
                        // votingData.
                        media.votingData =
                            VotingData(rewardVote = phaseDetail.rewardStarsVoter)
                    } else {
                        media.votingData!!.rewardVote = phaseDetail.rewardStarsVoter
                    }
                }
                (phaseDetail.medias as ArrayList<MediaDetailEntity>).addAll(phaseMedias.medias)
            }
        }
    }
}
