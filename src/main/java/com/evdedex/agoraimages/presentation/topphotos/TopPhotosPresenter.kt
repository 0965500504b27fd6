/*
 * Connects a top-photos view to the interactor once the observed lifecycle reaches ON_CREATE.
 * initialize registers lambdas on both objects, and each lambda forwards its argument unchanged.
 * The presenter keeps no state besides the two constructor references. initialize runs only after
 * this observer is added to a lifecycle.
 */
package com.evdedex.agoraimages.presentation.topphotos

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.domain.interactor.TopPhotosInteractor

class TopPhotosPresenter (val view: ITopPhotosFragment,
                           val service: TopPhotosInteractor
): LifecycleObserver {

    // Routes view actions to the interactor and interactor results back to the view
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        // Load requests go out here and come back through the onTopMediaLoaded registration below.
        this.view.onGetTopMedia {
            this.service.getTopMedia(it)
        }

        this.service.onTopMediaLoaded {
            this.view.onTopMediaItemsLoaded(it)
        }

        this.view.onFollow {
            this.service.toggleFollow(it)
        }

        this.view.onStar {
            this.service.toggleStar(it)
        }

        // Report and delete have no matching success callback here.
        this.view.onReport {
            this.service.reportMedia(it)
        }

        this.view.onDelete {
            this.service.deleteMedia(it)
        }

        // Star and follow outcomes give the view the item reported by the interactor.
        this.service.onStarSuccess {
            this.view.onStarSuccess(it)
        }

        this.service.onFollowSuccess {
            this.view.onFollowSuccess(it)
        }

        // Each error channel maps to one view handler. The no-connection handler takes no
        // argument.
        this.service.onNetworkError {
            this.view.onHttpError(it)
        }

        this.service.onNoInternetConnectionError {
            this.view.onNoInternetConnection()
        }

        this.service.onUserNotAuthenticatedError {
            this.view.onUserNotAuthenticatedError(it)
        }
    }
}
