/*
 * Loads one media item's details and reports success and failure to callbacks through two
 * PublishSubjects, one for each outcome. Repository errors go to errorGetMediaDetailStream rather
 * than the inherited errorsStream. The onSuccess and onError methods attach the callbacks, and
 * each callback gets only items emitted after it subscribes, so both should be registered before
 * getMediaDetail runs.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.repository.MediaDetailRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class MediaDetailInteractor(owner: LifecycleOwner,
        val mediaRepository: MediaDetailRepository)
    : BaseInteractor(owner), IMediaDetailInteractor {

    val getMediaDetailStream: PublishSubject<MediaDetailEntity> = PublishSubject.create()
    val errorGetMediaDetailStream: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * mediaId is passed unchanged to the repository, and each call starts a new request whose
     * subscription joins disposables.
     */
    override fun getMediaDetail(mediaId: String) {
        mediaRepository.getMediaDetails(mediaId)
                .subscribe(
                        { getMediaDetailStream.onNext(it) },
                        { errorGetMediaDetailStream.onNext(it) }
                )
                .addTo(disposables)
    }

    override fun onSuccessGetMediaDetail(onSuccess: (mediaDetailEntity: MediaDetailEntity) -> Unit) {
        getMediaDetailStream.subscribe {
            onSuccess(it)
        }.addTo(disposables)
    }

    override fun onErrorGetMediaDetail(onError: (throwable: Throwable) -> Unit) {
        errorGetMediaDetailStream.subscribe {
            onError(it)
        }.addTo(disposables)
    }
}
