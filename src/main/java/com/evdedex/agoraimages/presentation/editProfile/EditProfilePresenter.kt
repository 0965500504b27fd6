/*
 * Connects the profile edit screen to the user-profile and upload interactors and to local user
 * preferences on ON_CREATE. View requests are forwarded to the interactors: check a username, load
 * or save the profile, upload an image, send a verification email. Their callbacks are routed back
 * to the view. A successful save or image upload also writes the returned profile to preferences.
 */
package com.evdedex.agoraimages.presentation.editProfile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evdedex.agoraimages.basemvp.BasePresenter
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.domain.interactor.UploadInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor

class EditProfilePresenter(
        val view: IEditProfileFragment,
        val userService: UserProfileInteractor,
        val uploadService: UploadInteractor,
        val userPrefsService: UserPrefs

) : BasePresenter(view, userService, uploadService), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun initialize() {
        super.initialize()

        view.checkUsername {
            userService.checkUsername(it)
        }

        view.getProfileInfo {
            userService.getUserProfileInformation()
        }

        view.putProfileInfo {
            userService.putUserProfileInformation(it)
        }

        // The pair carries the file first and the string second, passed to uploadProfileImage in
        // that order.
        view.uploadMedia {
            uploadService.uploadProfileImage(it.first, it.second)
        }

        view.sendVerificationEmail {
            userService.sendVerificationEmail()
        }

        userService.onSuccesGetUserProfile {
            view.onSuccessGetProfileInfo(it)
        }

        userService.onSuccessCheckUsername {
            view.onSuccessCheckUsername(it)
        }

        // The view is updated first, then the profile delivered by the callback is persisted, so
        // preferences hold the saved version rather than the edited input.
        userService.onSuccessPutUserProfile {
            view.onSuccessPutProfileInfo(it)
            userPrefsService.saveUserProfile(it)
        }

        userService.onErrorPutUserProfile {
            view.onErrorPutProfileInfo()
        }

        // A taken username has its own callback, separate from the availability result delivered
        // to onSuccessCheckUsername.
        userService.onErrorUsernameAlreadyExists {
            view.onErrorUsernameAlreadyExists()
        }

        userService.onDomainError {
            view.onDomainError(it)
        }

        //UPLOAD
        uploadService.onProgressUpload {
            view.onProgressUpload(it)
        }

        // A finished upload also yields a full profile, which is persisted the same way as after a
        // successful save.
        uploadService.onSuccessUploadProfileImage {
            view.onSuccessUploadFinished(it)
            userPrefsService.saveUserProfile(it)
        }
    }
}
