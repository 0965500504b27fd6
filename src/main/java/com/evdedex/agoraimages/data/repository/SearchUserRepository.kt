/*
 * Searches users through the gateway by term, with from/size paging, and maps the response's
 * usersList to profile entities.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.request.users.SearchUserRequestModel
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable

class SearchUserRepository(val gateway: AgoraReactiveRetrofitGateway) : ISearchUserRepository {

    override fun searchUsers(requestData: SearchUserRequestModel): Observable<List<UserProfileEntity>> {
        // term!! throws a NullPointerException at call time when the term is null, before any
        // Observable is returned.
        return gateway.getSearchUsers(requestData.from, requestData.size, requestData.term!!)
                .map {
                    UserEntitiesMapper.getUserList(it.usersList)
                }
    }
}
