// Stand-in for the type the optional Xiaomi install-referrer library (com.miui.referrer, not served
// here) reports its connection to. The AppsFlyer SDK (served) implements it in a class the JVM's
// verifier must load, so AppsFlyer's init can't run on the JVM without it. The library itself stays
// absent: the SDK looks for its client class, doesn't find it and skips it, as on a device without it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
