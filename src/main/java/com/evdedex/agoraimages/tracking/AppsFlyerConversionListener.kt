/*
 * Callback contract for install conversion data loading or failing.
 */
package com.evdedex.agoraimages.tracking

interface AppsFlyerConversionListener {
    fun onInstallConversionDataLoaded(conversionData: Map<String, String>)
    fun onInstallConversionFailure(errorMessage: String)
}
