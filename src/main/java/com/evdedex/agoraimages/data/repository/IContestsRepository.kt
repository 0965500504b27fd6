/*
 * Declares contest listing, details, phase and voting media, rankings, processing videos and the
 * user's participation, with paged list queries. The defaults on these methods belong to the
 * interface, and in Kotlin an overriding implementation inherits them and may not declare its own.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.media.ContestPhaseMediaListEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity

import io.reactivex.Observable

interface IContestsRepository {

    /**
     * from is a nullable paging cursor; when omitted, it is null and size is 10.
     */
    fun getContests(status: String, from: Long? = null, size: Int = 10 /*Default*/ ): Observable<List<ContestEntity>>

    fun getDetailsContest(contestId: String): Observable<ContestEntity>

    fun getContestPhasesMedias(contestId: String): Observable<List<ContestPhaseMediaListEntity>>

    fun getProcessingVideos(contestId: String): Observable<ProcessingVideosEntity>

    fun getVotingContestMedias(contestId: String): Observable<ContestVotingDetailEntity>

    fun getRankingResultContest(contestId: String): Observable<ContestVotingDetailEntity>

    /**
     * Participation and phase media page 20 items at a time by default, twice the contest list
     * default.
     */
    fun getMyParticipationInContest(contestId: String, from: Long? = null, size: Int = 20 /*Default*/ ): Observable<List<MediaDetailEntity>>

    fun getAllContestPhaseMedias(phaseId: String, from: Long? = null, size: Int = 20 /*Default*/ ): Observable<List<MediaDetailEntity>>

    /**
     * Hero contests page by an end timestamp rather than a from cursor.
     */
    fun getHeroContests(endAt: Long? = null, size: Int = 10 /*Default*/ ): Observable<List<ContestEntity>>

}
