/*
 * Adapts the reactive gateway's contest endpoints to domain entities. Each method forwards its
 * arguments to one gateway call and converts every emitted response with a mapper inside map.
 * Errors, threading and cancellation therefore stay those of the gateway's Observable. The only
 * state is the gateway passed in.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.contest.ContestEntitiesMapper
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.media.ContestPhaseMediaListEntity
import com.evdedex.agoraimages.entitites.contest.media.MediaPhaseContestMapper
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.media.toMediaDetailEntityList
import com.evdedex.agoraimages.data.network.model.response.contest.toContestVotingEntity
import io.reactivex.Observable

class ContestsRepository(val gateway: AgoraReactiveGateway) : IContestsRepository {

    override fun getDetailsContest(contestId: String): Observable<ContestEntity> {
        return gateway.getContestDetails(contestId).map {
            ContestEntitiesMapper.getContestEntity(it)
        }
    }

    /**
     * from is nullable and is passed on unchanged, together with size, to page through contests of
     * the given status; what a null from selects is decided by the gateway.
     */
    override fun getContests(status: String, from: Long?, size: Int): Observable<List<ContestEntity>> {
        return gateway.getContests(status, from, size).map {
            ContestEntitiesMapper.getContestList(it)
        }
    }

    override fun getHeroContests(endAt: Long?, size: Int): Observable<List<ContestEntity>> {
        return gateway.getHeroContests(endAt, size).map {
            ContestEntitiesMapper.getContestList(it)
        }
    }

    override fun getAllContestPhaseMedias(phaseId: String, from: Long?, size: Int): Observable<List<MediaDetailEntity>> {
        return gateway.getAllContestPhaseMedias(phaseId, from, size).map {
            it.toMediaDetailEntityList()
        }
    }

    override fun getContestPhasesMedias(contestId: String): Observable<List<ContestPhaseMediaListEntity>> {
        return gateway.getContestPhasesMedias(contestId).map {
            // A new MediaPhaseContestMapper is built for every emitted response, unlike the
            // object-style ContestEntitiesMapper used above.
            MediaPhaseContestMapper().fromMediasPhaseContestList(it)
        }
    }

    override fun getMyParticipationInContest(contestId: String, from: Long?, size: Int): Observable<List<MediaDetailEntity>> {
        return gateway.getMyParticipationInContest(contestId, from, size).map {
            it.toMediaDetailEntityList()
        }
    }

    /**
     * Keeps only the count of processing videos; the response's other fields are dropped.
     */
    override fun getProcessingVideos(contestId: String): Observable<ProcessingVideosEntity> = gateway.getContestProcessingVideos(contestId).map {
        ProcessingVideosEntity(it.numberOfProcessingVideos)
    }

    /**
     * Voting round details and, below, ranking results come from different gateway calls but go
     * through the same toContestVotingEntity conversion, so both yield a
     * ContestVotingDetailEntity.
     */
    override fun getVotingContestMedias(contestId: String): Observable<ContestVotingDetailEntity> = gateway.getContestVotingRoundDetail(contestId).map {
        it.toContestVotingEntity()
    }

    override fun getRankingResultContest(contestId: String): Observable<ContestVotingDetailEntity> = gateway.getContestRankingResult(contestId).map {
        it.toContestVotingEntity()
    }

}
