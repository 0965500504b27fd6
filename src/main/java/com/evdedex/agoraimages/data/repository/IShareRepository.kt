/*
 * Declares sharing a profile or a media item on behalf of a user.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.share.SharedResultEntity

import io.reactivex.Observable

interface IShareRepository {
    fun shareProfile(sharedUserId: String, profileId: String): Observable<SharedResultEntity>
    fun shareMedia(sharedUserId: String, mediaId: String): Observable<SharedResultEntity>
}
