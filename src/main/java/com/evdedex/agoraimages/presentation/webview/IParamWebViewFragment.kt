package com.evdedex.agoraimages.presentation.webview

import com.evdedex.agoraimages.entitites.params.ParamsEntity

/**
 * The presenter feeds each emitted param key to getParamUrl's callback and reports the request
 * result through the other two methods.
 */
interface IParamWebViewFragment {

    /**
     * Observe the screen key.
     */
    fun getParamUrl(func: (String) -> Unit)

    /**
     * Successful API response.
     */
    fun onSuccessGetParamUrl(data: ParamsEntity)

    /**
     * Called when the API request fails.
     */
    fun onErrorGetParamUrl(error: Throwable)
}
