/*
 * On ON_CREATE, wires the view to the interactor: each request the view emits goes to
 * service.getUsers, and each loaded user list goes back to view.onSuccessGetUsers.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.UserListInteractor

class UserListPresenter(
    val view: IUserListFragment,
    val service: UserListInteractor
) : BasePresenter(view, service), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()
        view.getUsers {
            service.getUsers(it)
        }
        service.onSuccessGetUsers {
            view.onSuccessGetUsers(it)
        }
    }

}
