/*
 * Loads top users from the reactive gateway and turns the response into a relationship profile
 * list entity.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.domain.repository.InviteFriendsReporsitoryInterface
import com.evdedex.agoraimages.entitites.search.SearchMapper
import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity

import io.reactivex.Observable

class InviteFriendsRepository (val gateway: AgoraReactiveGateway) : InviteFriendsReporsitoryInterface{

    /**
     * The limit is passed to the gateway unchanged, and the response is converted by the search
     * mapper's method for search responses.
     */
    override fun getTopUsers(limit: Int) : Observable<UserRelationshipProfileListEntity>
            = gateway.getTopUsers(limit).map { response ->
        SearchMapper.getUserRelationshipProfileListEntityOutOfSearchResponse(response)}
}
