/*
 * Declares reading and updating profile information, checking username availability, sending a
 * verification email and fetching processing videos.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.media.ProcessingVideosEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

import io.reactivex.Observable

interface IEditProfileRepository {
    fun postUserProfileInformation(userProfileEntity: UserProfileEntity): Observable<UserProfileEntity>

    fun checkUsername(username: String): Observable<AvailabilityEntity>
    fun getUserProfileInformation(): Observable<UserProfileEntity>
    /**
     * With no argument the other overload reads the caller's own profile; this one reads the
     * profile for the given userId.
     */
    fun getUserProfileInformation(userId: String): Observable<UserProfileEntity>
    fun sendVerificationEmail(): Observable<Any>
    fun getProcessingVideos():Observable<ProcessingVideosEntity>
}
