/*
 * Fetches and updates the user profile and checks email availability through the Retrofit reactive
 * gateway. Each network model is mapped to an entity. An update runs from entity to request model,
 * through the gateway, and back to an entity, so both directions in UserEntitiesMapper must stay
 * consistent with each other.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.model.response.user.toEntity
import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable

class CompleteProfileRepository(val gateway: AgoraReactiveRetrofitGateway) :
        ICompleteProfileRepository {

    /**
     * No user id is passed here. Which profile comes back depends only on the gateway call.
     */
    override fun getUserProfile(): Observable<UserProfileEntity> {
        return this.gateway.getUserProfile()
            .map { it.toEntity() }
    }


    override fun putUserProfileInformation(userProfileEntity: UserProfileEntity): Observable<UserProfileEntity> {
        // The request model is built as soon as this method is called, not on subscription. An
        // exception from the mapper is therefore thrown to the caller directly instead of reaching
        // onError.
        val userProfileRequest = UserEntitiesMapper.getRequestModelFromUserProfileEntity(userProfileEntity)
        return this.gateway.postUserProfileInformation(userProfileRequest)
                .map { UserEntitiesMapper.getEntityFromUserProfileResponse(it) }
    }

    override fun checkEmail(email: String): Observable<AvailabilityEntity> {
        return this.gateway.getCheckEmail(email)
                .map { AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(it) }
    }
}
