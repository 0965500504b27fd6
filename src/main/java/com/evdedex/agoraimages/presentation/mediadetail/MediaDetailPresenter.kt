/*
 * Connects the media detail fragment to its interactor when the observed lifecycle reaches
 * ON_CREATE, so that the view's requests and the interactor's results flow between them.
 */
package com.evdedex.agoraimages.presentation.mediadetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IMediaDetailInteractor

class MediaDetailPresenter(val view: IMediaDetailFragment, val mediaDetailInteractor: IMediaDetailInteractor) : BasePresenter(view, mediaDetailInteractor), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
    super.initialize()
    // The value the view passes to this callback is forwarded to the interactor as a detail
    // request.
    view.getMediaDetails {
    mediaDetailInteractor.getMediaDetail(it)
}
    mediaDetailInteractor.onSuccessGetMediaDetail { view.onSuccessGetMediaDetails(it) }
    mediaDetailInteractor.onErrorGetMediaDetail { view.onErrorGetMediaDetails() }
}

}
