/*
 * Declares fetching the requests list as an RxJava Observable of request details.
 */
package com.evdedex.agoraimages.domain.repository

import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import io.reactivex.Observable

interface IRequestsListRepository {

    fun getRequestsList() : Observable<List<RequestDetailsEntity>>
}
