/*
 * Defines the email edit screen's contract. The screen registers a handler that submits an updated
 * profile, then receives either the saved profile or an error signal.
 */
package com.evdedex.agoraimages.presentation.editProfile

import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IEditEmailFragment : IDomainErrorFragment, IBaseErrorView{

    fun putProfileInfo(func: (UserProfileEntity) -> Unit)

    fun onSuccessPutProfileInfo(data: UserProfileEntity)

    fun onErrorPutProfileInfo()
}
