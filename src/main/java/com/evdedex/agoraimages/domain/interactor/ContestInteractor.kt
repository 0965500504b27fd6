/*
 * Connects ContestsRepository requests to callers through pairs of PublishSubjects. Each fetch
 * method subscribes to a repository stream, pushes every value into a success subject and any
 * failure into a matching error subject. The onSuccess/onError methods attach callbacks to those
 * subjects. A PublishSubject does not replay, so callbacks must be registered before the fetch
 * emits, or that result is lost. Every subscription goes into the inherited disposables container.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.ContestsRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.entitites.contest.ContestStatus
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.entitites.contest.media.ContestPhaseMediaListEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class ContestInteractor(owner: LifecycleOwner, val service: ContestsRepository) :
    BaseInteractor(owner), IContestInteractor {

    /**
     * There is one success subject per request kind, so a listener for one request never receives
     * another request's results.
     */
    private val contestListObservable = PublishSubject.create<List<ContestEntity>>()
    private val contestObservable = PublishSubject.create<ContestEntity>()
    private val contestPhaseMedias = PublishSubject.create<List<ContestPhaseMediaListEntity>>()
    private val contestProcessingVideos = PublishSubject.create<ProcessingVideosEntity>()
    /**
     * The voting stream and the ranking stream (next line) carry the same entity type but stay
     * separate, so voting details and ranking results never reach each other's callbacks.
     */
    private val contestVotingMediasStream = PublishSubject.create<ContestVotingDetailEntity>()
    private val contestRankingResultStream = PublishSubject.create<ContestVotingDetailEntity>()
    /**
     * Failures are sent as ordinary onNext items rather than onError, so these subjects never
     * terminate and can report errors from later fetches too.
     */
    private val errorContestPhaseMedias = PublishSubject.create<Throwable>()
    private val errorGetContests = PublishSubject.create<Throwable>()
    private val errorGetDetailContest = PublishSubject.create<Throwable>()
    private val errorProcessingVideos = PublishSubject.create<Throwable>()
    private val errorGetVotingContestMediasStream = PublishSubject.create<Throwable>()
    private val errorGetRankingResultContestStream = PublishSubject.create<Throwable>()

    ////////////////// METODOS OBTENER LA LISTA DE CONTESTS /////////////////////////////////
    override fun getContests(
        status: String,
        timestamp: Long?,
        size: Int
    ) {
        // Only the exact HERO status string goes to getHeroContests, which takes no status
        // argument. Any other string, including an empty one, is passed through to getContests.
        if (status == ContestStatus.HERO.status) {
            // The nullable timestamp and the size are forwarded unchanged to the repository, which
            // decides what a null timestamp means.
            disposables.add(service.getHeroContests(timestamp,size).subscribe(
                { contestListObservable.onNext(it) },
                { errorGetContests.onNext(it) }
            ))
        } else {
            disposables.add(service.getContests(status,timestamp,size).subscribe(
                { contestListObservable.onNext(it) },
                { errorGetContests.onNext(it) }
            ))
        }
    }

    override fun onSuccessGetContests(onSuccess: (List<ContestEntity>) -> Unit) {
        // Each call adds another subscriber, so registering twice makes every emitted list invoke
        // both callbacks.
        disposables.add(contestListObservable.subscribe { onSuccess(it) })
    }

    override fun onErrorGetContests(onError: (Throwable) -> Unit) {
        // Errors from both the hero branch and the status branch of getContests arrive here.
        disposables.add(errorGetContests.subscribe { onError(it) })
    }
    /////////////////////////////////////////////////////////////////////////////////////

    ////////////////// METODOS OBTENER DETALLES DEL CONTEST /////////////////////////////////
    override fun getDetailContest(contestId: String) {
        // Each call starts an independent request. If two run at once, both results reach the same
        // subject in whatever order they finish.
        disposables.add(service.getDetailsContest(contestId).subscribe(
            { contestObservable.onNext(it) },
            { errorGetDetailContest.onNext(it) }
        ))
    }

    override fun onSuccessGetDetailContest(onSuccess: (ContestEntity) -> Unit) {
        // Detail results from every getDetailContest call share this subject, so the callback
        // should check the contest id if several contests are loaded at once.
        disposables.add(contestObservable.subscribe { onSuccess(it) })
    }

    override fun onErrorDetailContest(onError: (Throwable) -> Unit) {
        disposables.add(errorGetDetailContest.subscribe { onError(it) })
    }
    /////////////////////////////////////////////////////////////////////////////////////


    ////////// GET CONTEST PHASE MEDIAS LIST //////////////////////////////////////
    override fun getContestPhaseMedias(contestId: String) {
        // Follows the same success/error routing as the contest list, but feeds the phase-media
        // subjects.
        disposables.add(service.getContestPhasesMedias(contestId).subscribe(
            { contestPhaseMedias.onNext(it) },
            { errorContestPhaseMedias.onNext(it) }
        ))
    }

    override fun onSuccessGetContestPhaseMedias(onSuccess: (List<ContestPhaseMediaListEntity>) -> Unit) {
        disposables.add(contestPhaseMedias.subscribe { onSuccess(it) })
    }

    override fun onErrorGetContestPhaseMedias(onError: (Throwable) -> Unit) {
        disposables.add(errorContestPhaseMedias.subscribe { onError(it) })
    }
    ///////////////////////////////////////////////////////////////////////////////////////


    //////// GET CONTEST PROCESSING VIDEOS //////////////////////////
    override fun getContestProcessingVideos(contestId: String) {
        // Named arguments are used with subscribeBy, so onComplete is ignored. Every value the
        // repository stream emits is forwarded, not just the first.
        service.getProcessingVideos(contestId).subscribeBy(
            onError = { errorProcessingVideos.onNext(it) },
            onNext = { contestProcessingVideos.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessGetProcessingVideos(onSuccess: (ProcessingVideosEntity) -> Unit) {
        // Only onNext is handled; completion and errors of the subject are not observed here.
        contestProcessingVideos.subscribeBy (
            onNext = { onSuccess(it) }
        ).addTo(disposables)
    }

    override fun onErrorGetProcessingVideos(onError: (Throwable) -> Unit) {
        // Receives repository failures from getContestProcessingVideos as plain items.
        errorProcessingVideos.subscribeBy (
            onNext = { onError(it) }
        ).addTo(disposables)
    }
    //////////////////////////////////////////////////////////////////


    //////////// GET CONTEST VOTING PHASES MEDIAS //////////////
    override fun getVotingContest(contestId: String) {
        // Works like getContestProcessingVideos, but feeds the voting streams.
        service.getVotingContestMedias(contestId).subscribeBy(
            onError = { errorGetVotingContestMediasStream.onNext(it) },
            onNext = { contestVotingMediasStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessGetVotingContest(onSuccess: (ContestVotingDetailEntity) -> Unit) {
        // Shares the ContestVotingDetailEntity type with the ranking callback but only sees voting
        // results.
        contestVotingMediasStream.subscribeBy(
            onNext = { onSuccess(it) }
        ).addTo(disposables)
    }

    override fun onErrorGetVotingContest(onError: (Throwable) -> Unit) {
        errorGetVotingContestMediasStream.subscribeBy(
            onNext = { onError(it) }
        ).addTo(disposables)
    }
    /////////////////////////////////////////////////////////////////////////////


    ////////// GET RANKING RESULT ///////////////////////////////////
    override fun getRankingResultContest(contestId: String) {
        // Feeds the ranking streams, kept apart from the voting streams declared above.
        service.getRankingResultContest(contestId).subscribeBy(
            onError = { errorGetRankingResultContestStream.onNext(it) },
            onNext = { contestRankingResultStream.onNext(it) }
        ).addTo(disposables)
    }

    override fun onSuccessGetRankingResultContest(onSuccess: (ContestVotingDetailEntity) -> Unit) {
        // Callbacks registered after getRankingResultContest has already emitted miss that result,
        // because the subject does not replay.
        contestRankingResultStream.subscribeBy(
            onNext = { onSuccess(it) }
        ).addTo(disposables)
    }

    override fun onErrorGetRankingResultContest(onError: (Throwable) -> Unit) {
        // Each registration adds another subscription to disposables, so repeated calls invoke
        // every registered callback on each error.
        errorGetRankingResultContestStream.subscribeBy(
            onNext = { onError(it) }
        ).addTo(disposables)
    }
    ///////////////////////////////////////////////////////////////////////////
}
