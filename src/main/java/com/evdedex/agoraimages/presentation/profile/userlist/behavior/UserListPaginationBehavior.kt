/*
 * Strategy that fetches the next page of user profiles for a request model and emits that page as
 * an Observable list.
 */
package com.evdedex.agoraimages.presentation.profile.userlist.behavior

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import io.reactivex.Observable

interface UserListPaginationBehavior {
    fun loadNextPage(requestModel: SearchUserRequestModel): Observable<List<UserProfileEntity>>
}
