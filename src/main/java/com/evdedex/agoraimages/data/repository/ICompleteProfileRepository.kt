/*
 * Declares reading and updating the profile during profile completion, plus an email availability
 * check.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.auth.AvailabilityEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity

import io.reactivex.Observable

interface ICompleteProfileRepository {
    /**
     * The update emits the resulting profile.
     */
    fun putUserProfileInformation(userProfileEntity: UserProfileEntity): Observable<UserProfileEntity>
    fun checkEmail(email: String): Observable<AvailabilityEntity>
    fun getUserProfile(): Observable<UserProfileEntity>
}
