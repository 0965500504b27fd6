// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the SDK instance. Besides what Appboy keeps, it holds the push token the app registers and the
// notification factory pushes are built with.
package com.braze;

import android.content.Context;

import com.appboy.Appboy;

public class Braze extends Appboy {

    private static Braze instance;
    private static IBrazeNotificationFactory customBrazeNotificationFactory;

    private volatile String registeredPushToken;

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) {
            instance = new Braze();
        }
        return instance;
    }

    public void registerAppboyPushMessages(String token) {
        this.registeredPushToken = token;
    }

    public String getRegisteredPushToken() {
        return registeredPushToken;
    }

    public static void setCustomBrazeNotificationFactory(IBrazeNotificationFactory factory) {
        customBrazeNotificationFactory = factory;
    }

    /**
     * Null until the app sets one; pushes then use BrazeNotificationFactory.
     */
    public static IBrazeNotificationFactory getCustomBrazeNotificationFactory() {
        return customBrazeNotificationFactory;
    }
}
