/*
 * Loads pages of gallery media through a pagination behavior and sends each page or failure
 * through two public PublishSubjects to callbacks the caller registers. Callbacks must be
 * registered before getMedias emits, because these subjects do not replay.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior

import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class GalleryInteractor (owner: LifecycleOwner, val mediaListPaginationBehavior: MediaListPaginationBehavior?)
    : BaseInteractor(owner), IGalleryInteractor {

    val getMediasStream = PublishSubject.create<GalleryMediaDetailListEntity>()
    val errorGetMediasStream = PublishSubject.create<Throwable>()

    /**
     * Get medias.
     *
     * @param requestData SearchMediaRequestModel
     */
    override fun getMedias(requestData: SearchMediaRequestModel) {
        // With a null behavior, the ?. chain skips the request entirely, and no page or error is
        // emitted.
        mediaListPaginationBehavior?.loadNextPage(requestData)?.subscribe({
            getMediasStream.onNext(it)
        }, {
            errorGetMediasStream.onNext(it)
        })?.addTo(disposables)
    }

    /**
     * On success get medias.
     */
    override fun onSuccessGetMedias(onSuccess: (GalleryMediaDetailListEntity) -> Unit) {
        getMediasStream
            .subscribe({
                onSuccess(it)
            }, {
                // An error on the page stream is replaced by a new Throwable that drops the
                // original cause, and it still triggers every onErrorGetMedias callback.
                errorGetMediasStream.onNext(Throwable())
            })
            .addTo(disposables)
    }

    /**
     * On error get medias.
     */
    override fun onErrorGetMedias(onError: () -> Unit) {
        // The callback receives no Throwable, so callers cannot tell one failure from another.
        errorGetMediasStream.subscribe {
            onError()
        }.addTo(disposables)
    }
}
