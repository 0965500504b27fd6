// Stand-in for the type AppsFlyer's optional licence verification add-on (com.appsflyer:lvl, not
// served here) hands its results to. The AppsFlyer SDK (served) implements it in a class the JVM's
// verifier must load, so AppsFlyer's init can't run on the JVM without it. The add-on itself stays
// absent: the SDK's call into it fails and is caught, as on a device without it.
package com.appsflyer.lvl;

public class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
