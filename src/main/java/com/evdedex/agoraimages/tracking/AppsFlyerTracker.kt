/*
 * Wraps the AppsFlyer SDK as a Tracker. Construction configures and starts the SDK, and trackEvent
 * forwards events to it. The conversion callbacks registered during setup only write debug logs,
 * so attribution data is neither kept nor passed on.
 */
package com.evdedex.agoraimages.tracking

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.evdedex.agoraimages.utils.IdentificationUtils
import com.evdedex.agoraimages.utils.Logger
import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(application: Application) : Tracker {
    private val mApplicationContext: Context = application

    init {
        // Runs before init and start, so the custom ID is already set when the SDK begins.
        AppsFlyerLib.getInstance().setAndroidIdData(IdentificationUtils.getCustomID(mApplicationContext))
        val conversionDataListener: com.appsflyer.AppsFlyerConversionListener = object : com.appsflyer.AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                Logger.d("AppsFlyer", "InstallDataLoaded")
            }

            override fun onConversionDataFail(errorMessage: String?) {
                Logger.d("AppsFlyer", "InstallDataFailure")
            }

            override fun onAppOpenAttribution(map: MutableMap<String, String>) {
                Logger.d("AppsFlyer", "onAppOpenAtribution")
            }

            override fun onAttributionFailure(s: String) {
                Logger.d("AppsFlyer", "onAttributionFailure")
            }
        }

        // init registers the key and the listener, and start comes after it so the listener is in
        // place before the SDK begins.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, mApplicationContext)
        AppsFlyerLib.getInstance().start(mApplicationContext, "YOUR_APPSFLYER_DEV_KEY")
    }

    override fun trackEvent(event: String, params: Bundle) {
        val eventParams: MutableMap<String, Any?> = HashMap()
        // Copies each Bundle entry into a map the SDK accepts. An empty Bundle gives an empty map,
        // and the event is still logged.
        for (key in params.keySet()) {
            eventParams[key] = params[key]
        }
        AppsFlyerLib.getInstance().logEvent(mApplicationContext, event, eventParams)
    }
}
