package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.params.ParamsMapper
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway

import io.reactivex.Observable

class BackendStatusRepository(val gateway: AgoraReactiveRetrofitGateway):
    IBackendStatusRepository {

    /**
     * Returns the status of the backend, inMaintainance or not
     *
     * @return boolean representing backend status
     */
    override fun getBackendStatus(key: String): Observable<Boolean> {
        // No error fallback here, so a failed request reaches the subscriber. Only a value of
        // "true", in any case, gives true.
        return gateway.getPublicParams(key).map {
            ParamsMapper().getParamEntityFromResponseModel(it).value.toBoolean()
        }
    }
}
