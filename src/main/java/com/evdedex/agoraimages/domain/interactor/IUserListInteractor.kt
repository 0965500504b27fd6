/*
 * Declares fetching users for a SearchUserRequestModel, with the resulting list reported only
 * through the onSuccessGetUsers handler.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

interface IUserListInteractor {
    fun onSuccessGetUsers(onSuccess: (users: List<UserProfileEntity>) -> Unit)
    fun getUsers(requestModel: SearchUserRequestModel)
}
