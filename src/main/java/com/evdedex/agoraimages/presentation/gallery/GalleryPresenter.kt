/*
 * Connects a gallery view to its interactors with callbacks both ways: view requests become
 * interactor calls, and interactor results go back to view methods. All wiring happens in
 * initialize(), and rename and delete depend on the optional collection interactor.
 */
package com.evdedex.agoraimages.presentation.gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.GalleryInteractor
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor

class GalleryPresenter(
    val view: IGalleryFragment,
    val galleryInteractor: GalleryInteractor,
    val collectionInteractor: ICollectionsInteractor? = null
): BasePresenter(view, galleryInteractor), LifecycleObserver {

    /**
     * Runs on the ON_CREATE event of the lifecycle this observer is attached to, and base
     * initialization runs before any callback is registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.getGalleryMedias { requestData ->
            galleryInteractor.getMedias(requestData)
        }
        galleryInteractor.onSuccessGetMedias { images ->
            view.onSuccessGetGalleryMedias(images)
        }
        galleryInteractor.onErrorGetMedias {
            view.onErrorGetGalleryMedias()
        }
        // When collectionInteractor is null, rename and delete requests from the view are dropped
        // and no success handlers are registered.
        view.renameCollection { collectionRequestData ->
            collectionInteractor?.renameCollection(collectionRequestData)
        }
        collectionInteractor?.onSuccessRenameCollection { changeNameCollectionResponseData ->
            view.onSuccessRenameCollection(changeNameCollectionResponseData)
        }
        view.deleteCollection { collectionRequestData ->
            collectionInteractor?.deleteCollection(collectionRequestData)
        }
        collectionInteractor?.onSuccessDeleteCollection {
            view.onSuccessDeleteCollection()
        }

    }

}
