/*
 * Pages through user search results by passing the whole request model to the search repository,
 * so the query fields, offset and size all travel together.
 */
package com.evdedex.agoraimages.presentation.profile.userlist.behavior

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.data.repository.SearchUserRepository
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import io.reactivex.Observable

class UserSearchListPagination(val repository: SearchUserRepository) : UserListPaginationBehavior {
    override fun loadNextPage(requestModel: SearchUserRequestModel): Observable<List<UserProfileEntity>> {
        return repository.searchUsers(requestModel)
    }
}
