/*
 * On every ON_RESUME, wires the view to InviteFriendsInteractor. Data requests from the view call
 * getTopUsers with the requested count, follow taps call onFollowUser with the user's id, and
 * loaded lists return through onNewData.
 */
package com.evdedex.agoraimages.presentation.invitefriends

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.domain.interactor.InviteFriendsInteractor

class InviteFriendsPresenter(val view: InviteFriendsInterface,
                             val service: InviteFriendsInteractor) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun initialize() {

        // to paginate use UI

        view.onNextData { service.getTopUsers(it) }
        view.onFollow { service.onFollowUser(it.id) }

        // on data loaded
        service.onTopUsersLoaded { view.onNewData(it) }
    }
}
