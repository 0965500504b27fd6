/*
 * Connects a wall page to its interactor at ON_CREATE, after the base setup runs. The view's fetch
 * trigger forwards type and refresh to getWall, and loaded items and domain errors are sent back
 * to the view.
 */
package com.evdedex.agoraimages.presentation.wall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.IWallInteractor

class WallPresenter(val view: IWallFragment, val service: IWallInteractor) :
    BasePresenter(view, service), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()
        view.onGetWall { type, refresh ->
            service.getWall(type, refresh)
        }

        service.onWallItemsLoaded {
            // The non-null assertion throws if the interactor reports a null item list.
            view.onWallItemsLoaded(it!!)
        }
        service.onDomainError {
            view.onDomainError(it)
        }
    }
}
