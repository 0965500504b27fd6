/*
 * Connects the collections view to the interactor when the owning lifecycle reaches ON_CREATE.
 * View callbacks forward page requests (userId, cursor) and new collection names to the service,
 * and service callbacks pass the results back to the view. Network, offline and generic errors all
 * call onErrorGetCollections, which clears the view's loading flag.
 */
package com.evdedex.agoraimages.presentation.collections

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.ICollectionsInteractor

class CollectionsPresenter(val view: ICollectionsFragment,
                           val service: ICollectionsInteractor) : BasePresenter(view, service), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Suppress("unused")
    override fun initialize() {
        super.initialize()

        /**
         * Getting collections
         */
        view.getCollections { params ->
            service.getCollections(params.first, params.second)
        }

        service.onSuccessGetCollections { data ->
            view.onSuccessGetCollections(data)
        }

        // A failed request lets the view ask for the page again.
        service.onNetworkError { view.onErrorGetCollections() }
        service.onNoInternetConnectionError { view.onErrorGetCollections() }
        service.onGenericError { view.onErrorGetCollections() }

        /**
         * Creating new collection
         */

        view.createCollection { params ->
            service.createCollection(params, null)
        }

        // The created collection replaces the placeholder at the top of the view's list.
        service.onSuccessCreateCollection {
                data ->
            view.onSuccessCreateCollection(data)
        }

        // Domain errors, such as a duplicate collection name, go to the view's message mapping.
        service.onDomainError { view.onDomainError(it) }
    }
}
