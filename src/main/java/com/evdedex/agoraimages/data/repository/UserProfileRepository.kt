/*
 * Serves profile screens with username availability checks, reading and saving the user's profile,
 * viewing another user's profile, resending the verification email and counting processing videos.
 * Each call goes straight to the gateway. Every profile-returning call maps through the same
 * response mapper, so they all yield the same UserProfileEntity shape.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.domain.mapper.user.UserEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper
import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Observable

class UserProfileRepository(val gateway: AgoraReactiveRetrofitGateway) : IEditProfileRepository {

    override fun checkUsername(username: String): Observable<AvailabilityEntity> =
        gateway.getCheckUsername(username)
            .map {
                AuthEntitiesMapper.getEntityFromCheckAvailabilityResponse(it)
            }

    override fun postUserProfileInformation(userProfileEntity: UserProfileEntity): Observable<UserProfileEntity> {
        // The entity is converted to a request model before sending; subscribers receive the
        // profile mapped from the server's response, not the input entity.
        val body = UserEntitiesMapper.getRequestModelFromUserProfileEntity(userProfileEntity)
        return gateway.postUserProfileInformation(body)
            .map {
                UserEntitiesMapper.getEntityFromUserProfileResponse(it)
            }
    }

    override fun getUserProfileInformation(): Observable<UserProfileEntity> {
        return gateway.getUserProfile()
            .map {
                UserEntitiesMapper.getEntityFromUserProfileResponse(it)
            }
    }

    /**
     * This overload takes a user id and reads that user's profile view endpoint rather than the
     * caller's own profile.
     */
    override fun getUserProfileInformation(userId: String): Observable<UserProfileEntity> {
        return gateway.getProfileView(userId)
            .map {
                UserEntitiesMapper.getEntityFromUserProfileResponse(it)
            }
    }

    /**
     * The gateway's response is passed through unmapped and typed as Any.
     */
    override fun sendVerificationEmail(): Observable<Any> = gateway.sendVerificationEmail()

    override fun getProcessingVideos(): Observable<ProcessingVideosEntity> {
        return gateway.getMyVideosProcessing().map {
            ProcessingVideosEntity(it.numberOfProcessingVideos)
        }
    }
}
