/*
 * Loads one page of a user's followers from the relationship repository, forwarding the request's
 * offset and page size.
 */
package com.evdedex.agoraimages.presentation.profile.userlist.behavior

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.data.repository.RelationshipRepository
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import io.reactivex.Observable

class UserFollowersListPagination(val repository: RelationshipRepository) : UserListPaginationBehavior {
    override fun loadNextPage(requestModel: SearchUserRequestModel): Observable<List<UserProfileEntity>> {
        // The request's userId must be set; a null value throws NullPointerException here.
        return repository.getFollowers(requestModel.userId!!, requestModel.from, requestModel.size)
    }
}
