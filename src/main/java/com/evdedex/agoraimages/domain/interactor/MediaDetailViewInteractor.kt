/*
 * Turns the media detail screen's actions (starring, unstarring, voting, deleting and reporting)
 * into paired success and error PublishSubjects that screen callbacks listen to. Each action
 * method subscribes to a repository Observable and pushes its result or error into the matching
 * subject. Each onSuccess or onError method registers a callback on one of those subjects.
 * PublishSubject does not replay, so callbacks must be registered before the action starts or its
 * result is missed. Every subscription, from either side, is added to one shared
 * CompositeDisposable.
 */
package com.evdedex.agoraimages.domain.interactor

import android.content.Context

import com.evdedex.agoraimages.data.exception.ErrorHandlerImpl
import com.evdedex.agoraimages.data.repository.CommonMediaRepository
import com.evdedex.agoraimages.data.repository.IDeviceRepository
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.data.repository.StarsRepository
import com.evdedex.agoraimages.data.repository.VotingRepository
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.voting.VoteMediaEntity
import com.evdedex.agoraimages.tracking.AnalyticsTracker
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class MediaDetailViewInteractor(val starsRepository: StarsRepository,
                                val commonMediaRepository: CommonMediaRepository,
                                val mediaDetailRepository: MediaDetailRepository,
                                val votingRepository: VotingRepository,
                                val deviceRepository: IDeviceRepository,
                                val context: Context) : IMediaDetailViewInteractor {

    /**
     * Each subject delivers a value to every callback registered on it, so registering the same
     * handler twice runs it twice per result.
     */
    val addStarStream = PublishSubject.create<MediaDetailEntity>()
    val errorAddStarStream = PublishSubject.create<Throwable>()
    val removeStarStream = PublishSubject.create<MediaDetailEntity>()
    val errorRemoveStarStream = PublishSubject.create<Throwable>()

    val voteMediaStream = PublishSubject.create<VoteMediaEntity>()
    val errorVotingMediastream = PublishSubject.create<Throwable>()

    val deleteMediaStream = PublishSubject.create<MediaDetailEntity>()
    val errorDeleteMediaStream = PublishSubject.create<Throwable>()

    val reportMediaStream = PublishSubject.create<SuccessOrNotEntity>()
    val errorReportStream = PublishSubject.create<Throwable>()

    /**
     * Holds both the repository subscriptions and the callback registrations.
     */
    val disposables = CompositeDisposable()
    /**
     * Maps Throwables to ErrorEntity for star and vote errors only. Delete and report errors reach
     * their callbacks as raw Throwables.
     */
    val errorHandler = ErrorHandlerImpl()

    override fun addStar(mediaId: String) {
        // No scheduler is set here, unlike voteMedia, so threading depends entirely on the
        // Observable the repository returns.
        starsRepository.likeMedia(mediaId)
                .subscribe({
                    addStarStream.onNext(it)
                }, {
                    errorAddStarStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccessAddStar(onSuccess: (media: MediaDetailEntity) -> Unit) {
        addStarStream.subscribe {
            onSuccess(it)
            // The event is tracked after the callback and once for each registered callback, so
            // two registrations log two likes.
            AnalyticsTracker.getInstance().trackAppsFlyerEvent(AnalyticsTracker.Events.PHOTO_LIKE)
        }.addTo(disposables)
    }

    override fun onErrorAddingStar(onError: (error: ErrorEntity) -> Unit) {
        errorAddStarStream.subscribe {
            onError(errorHandler.getError(it))
        }.addTo(disposables)
    }

    override fun removeStar(mediaId: String) {
        starsRepository.dislikeMedia(mediaId)
                .subscribe({
                    removeStarStream.onNext(it)
                }, {
                    errorRemoveStarStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccessRemoveStar(onSuccess: (media: MediaDetailEntity) -> Unit) {
        removeStarStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun onErrorRemovingStar(onError: (error: ErrorEntity) -> Unit) {
        errorRemoveStarStream.subscribe {
            onError(errorHandler.getError(it))
        }.addTo(disposables)
    }

    override fun voteMedia(media: MediaDetailEntity, contestPhaseId: String) {
        // flatMap makes the vote wait for the device id, then passes that id in as the third
        // argument. subscribeOn moves the id lookup off the calling thread. No observeOn is
        // applied, so results reach the subjects on whichever thread emits them.
        deviceRepository.getDeviceUniqueId(context)
                .flatMap({
                    votingRepository.voteMediaInContest(media, contestPhaseId, it)
                })
                .subscribeOn(Schedulers.io())
                .subscribe({
                    voteMediaStream.onNext(it)
                }, {
                    errorVotingMediastream.onNext(it)
                })
                .addTo(disposables)
    }

    /**
     * Not part of the interface and not used by voteMedia, which gets its id from
     * deviceRepository. getAdvertisingIdInfo blocks, so subscribers should subscribe off the main
     * thread. Any exception it throws inside create is routed to onError.
     */
    fun getDeviceId(context: Context): Observable<String> {
        return Observable.create<String> {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null id is sent as an empty string. One value is emitted and the stream completes.
            it.onNext(adInfo.id ?: "")
            it.onComplete()
        }
    }

    override fun onSuccessVoteMedia(onSuccess: (media: VoteMediaEntity) -> Unit) {
        voteMediaStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun onErrorVoteMedia(onError: (error: ErrorEntity) -> Unit) {
        errorVotingMediastream.subscribe {
            onError(errorHandler.getError(it))
        }.addTo(disposables)
    }

    override fun deleteMedia(mediaId: String) {
        mediaDetailRepository.deleteMedia(mediaId)
                .subscribe({
                    // Success requires the id echoed by the repository to match the requested one.
                    // Asking to delete "a1" and getting back "b2" is reported as an error, not a
                    // deletion.
                    if (mediaId == it.id)
                        deleteMediaStream.onNext(it)
                    else
                        errorDeleteMediaStream.onNext(Throwable("Media IDs aren't equal"))

                }, {
                    errorDeleteMediaStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccessDeleteMedia(onSuccess: (status: Boolean) -> Unit) {
        deleteMediaStream.subscribe {
            // Reports true without reading the entity, since deleteMedia only emits on this stream
            // when the ids matched.
            onSuccess(true)
        }.addTo(disposables)
    }

    override fun onErrorDeleteMedia(onError: (error: Throwable) -> Unit) {
        errorDeleteMediaStream.subscribe {
            onError(it)
        }.addTo(disposables)
    }

    override fun reportMedia(mediaId: String, kind: String) {
        commonMediaRepository.reportMedia(mediaId, kind)
                .subscribe({
                    reportMediaStream.onNext(it)
                }, {
                    errorReportStream.onNext(it)
                })
                .addTo(disposables)
    }

    override fun onSuccessReportMedia(onSuccess: (status: Boolean) -> Unit) {
        reportMediaStream.subscribe {
            // A report result with isSuccess false still arrives through this success callback,
            // not the error callback.
            onSuccess(it.isSuccess)
        }.addTo(disposables)
    }

    override fun onErrorReportMedia(onError: (error: Throwable) -> Unit) {
        errorReportStream.subscribe {
            onError(it)
        }.addTo(disposables)
    }
}
