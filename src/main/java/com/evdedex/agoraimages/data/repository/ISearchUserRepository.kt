/*
 * Declares a user search that emits a list of profiles.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

import io.reactivex.Observable

interface ISearchUserRepository {
    fun searchUsers(requestData: SearchUserRequestModel): Observable<List<UserProfileEntity>>
}
