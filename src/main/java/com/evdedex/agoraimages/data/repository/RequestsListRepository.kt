/*
 * Turns the gateway's requests-list stream into domain entities. Each emitted response goes
 * through the injected mapper.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.domain.repository.IRequestsListRepository
import com.evdedex.agoraimages.entitites.request.RequestDetailsEntity
import com.evdedex.agoraimages.entitites.request.RequestEntitiesMapper

import io.reactivex.Observable

class RequestsListRepository(val gateway: AgoraReactiveGateway, val mapper: RequestEntitiesMapper): IRequestsListRepository {

    /**
     * If the mapper throws, RxJava map delivers that exception to subscribers as onError on the
     * returned Observable.
     */
    override fun getRequestsList(): Observable<List<RequestDetailsEntity>> =
            gateway.getRequestsList().map { mapper.getActiveRequestsListEntityFromModel(it) }

}
