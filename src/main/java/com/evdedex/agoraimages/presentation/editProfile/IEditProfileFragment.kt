/*
 * Defines the profile edit screen's contract used by EditProfilePresenter. Methods that take a
 * function register the view's request handlers, and the presenter then calls them. The
 * on-prefixed methods receive results, upload progress and error signals routed back from the
 * interactors.
 */
package com.evdedex.agoraimages.presentation.editProfile

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment
import java.io.File

interface IEditProfileFragment : IDomainErrorFragment, IBaseErrorView  {
    fun getProfileInfo(func: () -> Unit)

    fun onSuccessGetProfileInfo(data: UserProfileEntity)

    fun putProfileInfo(func: (UserProfileEntity) -> Unit)

    fun onSuccessPutProfileInfo(data: UserProfileEntity)

    /**
     * The handler gets a file paired with a string, and the presenter passes them as the two
     * upload arguments.
     */
    fun uploadMedia(func: ((Pair<File, String>) -> Unit))

    fun onProgressUpload(progress: Int)

    fun onSuccessUploadFinished(userProfileEntity: UserProfileEntity)

    fun onErrorPutProfileInfo()

    fun checkUsername(func: (String) -> Unit)

    fun onSuccessCheckUsername(data: AvailabilityEntity)

    fun onErrorUsernameAlreadyExists()

    fun sendVerificationEmail(func : () -> Unit)

}
