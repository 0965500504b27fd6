/*
 * Wraps the parameter calls of AgoraReactiveGateway and turns each raw response into ParamsEntity
 * objects through ParamsMapper. The single-key methods emit one entity and the "All" methods emit
 * a list, while errors and timing come straight from the gateway stream.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.entitites.params.ParamsEntity
import com.evdedex.agoraimages.entitites.params.ParamsMapper
import io.reactivex.Observable

class ParamsRepository(
    val gateway: AgoraReactiveGateway
) : IParamsRepository {

    override fun getParams(key: String): Observable<ParamsEntity> {
        // A new ParamsMapper is built for each emitted response inside map, so no mapper state
        // carries over between emissions or calls.
        return gateway.getParams(key).map { response ->
            ParamsMapper().getParamEntityFromResponseModel(response)
        }
    }

    override fun getParamsAll(keys: String): Observable<List<ParamsEntity>> {
        // The keys string is passed to the gateway unchanged, so how several keys are combined in
        // it is up to the gateway.
        return gateway.getParamsAll(keys).map { response ->
            ParamsMapper().getListParamEntityFromResponseModel(response)
        }
    }

    override fun getPublicParams(key: String): Observable<ParamsEntity> {
        return gateway.getPublicParams(key).map { response ->
            ParamsMapper().getParamEntityFromResponseModel(response)
        }
    }

    override fun getPublicParamsAll(key: String): Observable<List<ParamsEntity>> {
        return gateway.getPublicParamsAll(key).map { response ->
            ParamsMapper().getListParamEntityFromResponseModel(response)
        }
    }
}
