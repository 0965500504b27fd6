/*
 * Connects the email-edit view to the profile interactor once the lifecycle reaches ON_CREATE.
 * Update requests from the view go to the interactor, and the interactor's success, error and
 * domain-error results are sent back to the matching view methods.
 */
package com.evdedex.agoraimages.presentation.editProfile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor

class EditEmailPresenter(val view: IEditEmailFragment, val userService: UserProfileInteractor) : BasePresenter(view, userService),
        LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.putProfileInfo {
            userService.putUserProfileInformation(it)
        }

        userService.onSuccessPutUserProfile {
            view.onSuccessPutProfileInfo(it)
        }

        userService.onErrorPutUserProfile {
            view.onErrorPutProfileInfo()
        }

        userService.onDomainError {
            view.onDomainError(it)
        }
    }
}
