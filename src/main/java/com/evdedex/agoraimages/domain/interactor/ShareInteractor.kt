/*
 * Looks up public share base URLs by key and sends reward requests for shared media and profiles.
 * Each base URL lookup reads one public parameter and passes each emitted entity to the caller's
 * callback. The three lookups send failures into one shared error subject instead of returning
 * them. A caller gets those failures by registering through onErrorGetBaseShareUrl, which must
 * happen before a lookup fails, because a PublishSubject does not replay past errors. Every
 * subscription is collected in one CompositeDisposable.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.repository.IParamsRepository
import com.evdedex.agoraimages.data.repository.IShareRepository
import com.evdedex.agoraimages.domain.ErrorHandler
import com.evdedex.agoraimages.entitites.ErrorEntity
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class ShareInteractor(
    val paramsRepository: IParamsRepository,
    val shareRepository: IShareRepository,
    val errorHandler: ErrorHandler

) : IShareInteractor {

    /**
     * Holds every subscription made here, including the error listeners, so that disposing it ends
     * them together.
     */
    val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * All three base URL lookups share this subject, so an error callback cannot tell which key
     * failed.
     */
    val errorGetBaseUrlStream: PublishSubject<Throwable> = PublishSubject.create()

    override fun getShareMediaBaseUrl(onSuccess: (ParamsEntity) -> Unit) {
        paramsRepository
            .getPublicParams("share_media_path")
            .subscribeBy(
                onError = { errorGetBaseUrlStream.onNext(it) },
                onNext = { onSuccess(it) }
            )
            .addTo(disposable)
    }

    override fun getShareMediaNftBaseUrl(onSuccess: (ParamsEntity) -> Unit) {
        paramsRepository
            .getPublicParams("share_media_nft_path")
            .subscribeBy(
                onError = { errorGetBaseUrlStream.onNext(it) },
                onNext = { onSuccess(it) }
            )
            .addTo(disposable)
    }

    override fun getShareProfileBaseUrl(onSuccess: (ParamsEntity) -> Unit) {
        paramsRepository
            .getPublicParams("share_profile_path")
            .subscribeBy(
                onError = { errorGetBaseUrlStream.onNext(it) },
                onNext = { onSuccess(it) }
            )
            .addTo(disposable)
    }

    override fun onErrorGetBaseShareUrl(onError: (ErrorEntity) -> Unit) {
        // Each call adds one more listener, so a callback registered twice runs twice for every
        // error.
        errorGetBaseUrlStream
            .subscribe {
                // Raw throwables are mapped by errorHandler before they reach the caller.
                onError(errorHandler.getError(it))
            }.addTo(disposable)
    }

    override fun requestRewardForSharedMedia(sharedUserId: String, mediaId: String) {
        // The result is ignored; the empty onError keeps a failed request from being rethrown as
        // an unhandled Rx error.
        shareRepository
            .shareMedia(sharedUserId, mediaId)
            .subscribeBy(
                onError = {},
                onNext = {}
            ).addTo(disposable)
    }

    override fun requestRewardForSharedProfile(sharedUserId: String, profileId: String) {
        shareRepository
            .shareProfile(sharedUserId, profileId)
            .subscribeBy(
                onError = {},
                onNext = {}
            ).addTo(disposable)
    }

}
