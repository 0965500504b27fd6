/*
 * Declares fetching top users with relationship profiles for a given limit, as an RxJava
 * Observable.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.user.UserRelationshipProfileListEntity
import io.reactivex.Observable

interface InviteFriendsReporsitoryInterface {

    fun getTopUsers(limit: Int): Observable<UserRelationshipProfileListEntity>

}
