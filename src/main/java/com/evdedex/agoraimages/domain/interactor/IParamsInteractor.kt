/*
 * Declares parameter lookups in four variants, single or all and plain or public, each with its
 * own success handler.
 */
package com.evdedex.agoraimages.domain.interactor

import com.evdedex.agoraimages.domain.IBaseInteractor
import com.evdedex.agoraimages.entitites.params.ParamsEntity

interface IParamsInteractor : IBaseInteractor {
    fun onSuccessGetParams(onSuccess: (params: ParamsEntity) -> Unit)
    /**
     * onErrorGetParams is the only error handler this contract declares, and it receives the raw
     * Throwable.
     */
    fun onErrorGetParams(onError: (throwable: Throwable) -> Unit)
    fun getParams(key: String)
    fun getParamsAll(key: String)
    fun onSuccessGetParamsAll(onSuccess: (params: List<ParamsEntity>) -> Unit)
    fun getPublicParams(key: String)
    fun onSuccessGetPublicParams(onSuccess: (params: ParamsEntity) -> Unit)
    fun getPublicParamsAll(keys: String)
    fun onSuccessGetPublicParamsAll(onSuccess: (params: List<ParamsEntity>) -> Unit)

}
