/*
 * Contract for the complete-profile view. Methods that take a function let the presenter register
 * the action to run when the user asks for it, and the other methods deliver results back to the
 * view.
 */
package com.evdedex.agoraimages.presentation.completeprofile

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface ICompleteDataFragment : IBaseErrorView {

    fun onGetUserProfile (func: () -> Unit)
    fun onSuccessGetUserProfile (user: UserProfileEntity)

    fun checkEmail(func: (email: String) -> Unit)
    fun onCheckEmailSuccess(value: AvailabilityEntity)

    fun onErrorEmailChecked(onError: AvailabilityEntity)

    fun onUpdateProfileSuccess(user: UserProfileEntity)

    fun updateProfile(func: (data: UserProfileEntity) -> Unit)

}
