/*
 * Declares fetching a user status entity keyed by a media id, as an RxJava Observable.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.media.UserStatusEntity
import io.reactivex.Observable

interface IUserStatusRepository {

    fun getUserStatus(mediaId: String) : Observable<UserStatusEntity>
}
