/*
 * Fetches media pages through a pagination behavior and relays them to callers via Rx subjects.
 * getMedias pushes each loaded page into getMediasStream, and onSuccessGetMedias or
 * onErrorGetMedias attach the caller's callbacks. Because PublishSubject only delivers items
 * emitted after subscription, the callbacks must be registered before getMedias runs.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.presentation.medialist.behavior.MediaListPaginationBehavior
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class MediaListInteractor(
    owner: LifecycleOwner, val mediaListPaginationBehavior: MediaListPaginationBehavior? = null
) : BaseInteractor(owner), IMediaListInteractor {

    val getMediasStream: PublishSubject<GalleryMediaDetailListEntity> =
        PublishSubject.create<GalleryMediaDetailListEntity>()

    val errorGetMediasStream: PublishSubject<Throwable> =
        PublishSubject.create<Throwable>()

    override fun getMedias(requestData: SearchMediaRequestModel) {
        // When no pagination behavior was supplied, the safe calls make this a no-op. Load
        // failures go to the inherited errorsStream, not errorGetMediasStream.
        mediaListPaginationBehavior?.loadNextPage(requestData)?.subscribe({ response ->
            getMediasStream.onNext(response)
        }, { error ->
            errorsStream.onNext(error)
        })?.addTo(disposables)
    }

    override fun onSuccessGetMedias(onSuccess: (response: GalleryMediaDetailListEntity) -> Unit) {
        getMediasStream.subscribe({ response ->
            onSuccess.invoke(response)
        }, { error ->
            errorGetMediasStream.onNext(Throwable())
        }).addTo(disposables)
    }

    override fun onErrorGetMedias(onError: () -> Unit) {
        errorGetMediasStream.subscribe({
            onError.invoke()
        }).addTo(disposables)
    }
}
