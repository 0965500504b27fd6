/*
 * Connects the complete-profile view to its interactors when the observed lifecycle reaches
 * ON_CREATE. Three request and response pairs are set up: loading the user profile, saving an
 * edited profile and checking whether an email is available. In each pair the view is handed the
 * function to run on user action, and the interactor is handed the function that passes its result
 * back to the view.
 */
package com.evdedex.agoraimages.presentation.completeprofile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.domain.interactor.CompleteProfileInteractor
import com.evdedex.agoraimages.domain.interactor.UploadInteractor
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

class CompleteProfilePresenter (
    val view: ICompleteDataFragment,
    val service: CompleteProfileInteractor,
    val uploadService: UploadInteractor
) : BasePresenter(view, service, uploadService), LifecycleObserver {

        /**
         * Runs only if this presenter has been added as an observer of a lifecycle, and fires when
         * that lifecycle is created.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        override fun initialize() {
            super.initialize()

            // The view keeps this function and calls it to ask for the profile, and the handler
            // below shows the loaded profile.
            view.onGetUserProfile { service.getUserProfile() }
            service.onSuccessGetUserProfile { data: UserProfileEntity ->
                view.onSuccessGetUserProfile(data)
            }

            view.updateProfile { data: UserProfileEntity -> service.putUserProfile(data) }
            service.onPostUserProfileSuccess { data: UserProfileEntity ->
                view.onUpdateProfileSuccess(data)
            }

            view.checkEmail { data: String -> service.checkEmail(data) }
            service.onCheckedEmail { data: AvailabilityEntity ->
                view.onCheckEmailSuccess(data)
            }

        }

}
