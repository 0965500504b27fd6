/*
 * Contract for a view that emits user search requests to a callback and receives the loaded users
 * back.
 */
package com.evdedex.agoraimages.presentation.profile.userlist

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView

interface IUserListFragment : IBaseErrorView {

    fun getUsers(func: (it: SearchUserRequestModel) -> Unit)

    fun onSuccessGetUsers(data: List<UserProfileEntity>)
}
