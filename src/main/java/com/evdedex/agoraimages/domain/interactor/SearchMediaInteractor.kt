/*
 * Runs a keyword media search through the repository and forwards each result list or error into
 * its own hot subject. Callers register success and error callbacks on those subjects. The
 * subjects don't replay past values, so callbacks must be registered before a search emits.
 */
package com.evdedex.agoraimages.domain.interactor

import androidx.lifecycle.LifecycleOwner
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.data.repository.SearchMediaRepository
import com.evdedex.agoraimages.domain.BaseInteractor
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SearchMediaInteractor(owner: LifecycleOwner, val searchMediaRepository: SearchMediaRepository) : BaseInteractor(owner), ISearchMediaInteractor{

    val searchMediaByKeywordStream = PublishSubject.create<List<MediaDetailEntity>>()
    val onErrorSearchMediaByKeywordStream = PublishSubject.create<Throwable>()

    override fun searchMediaByKeyword(requestData: SearchMediaRequestModel) {
        // Errors are pushed as ordinary values rather than ending the subject, so later searches
        // still reach callbacks registered earlier.
        searchMediaRepository.searchMedias(requestData).subscribe(searchMediaByKeywordStream::onNext, onErrorSearchMediaByKeywordStream::onNext).addTo(disposables)
    }

    override fun onSuccessSearchMediaByKeyword(onSuccess: ((List<MediaDetailEntity>) -> Unit)) {
        searchMediaByKeywordStream.subscribe { onSuccess(it) }.addTo(disposables)
    }

    override fun onErrorSearchMediaByKeyword(onError: () -> Unit) {
        // The throwable is dropped, so the callback only learns that a failure happened.
        onErrorSearchMediaByKeywordStream.subscribe { onError() }.addTo(disposables)
    }


}
