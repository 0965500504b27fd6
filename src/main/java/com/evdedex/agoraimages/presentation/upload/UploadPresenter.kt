/*
 * Wires the upload view to the interactor when the observed lifecycle reaches ON_CREATE, after the
 * base initialization runs. Upload and edit requests from the view call the interactor. The
 * interactor's success, progress and error callbacks each forward their result to the matching
 * view method.
 */
package com.evdedex.agoraimages.presentation.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IUploadInteractor

class UploadPresenter(
    val view: IUploadFragment, val service: IUploadInteractor
) : BasePresenter(view, service),
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.uploadMedia { service.uploadMedia(it) }
        service.onSuccessUploadMedia { view.onSuccessUploadMedia(it) }
        service.onSuccessUploadImageInContest { view.onSuccessUploadImageInContest(it) }
        service.onProgressUpload { view.onProgressUpload(it) }
        service.onErrorUpload { view.onErrorUpload(it) }

        // Unpacks the pair, so its first and second parts become the two arguments of editMedia.
        view.editMedia { service.editMedia(it.first, it.second) }
        service.onSuccessEditMedia { view.onSuccessEditMedia(it) }
        service.onErrorEdit { view.onErrorEditMedia(it) }
    }
}
