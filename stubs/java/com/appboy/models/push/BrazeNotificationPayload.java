// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// a received push as notification factories see it.
package com.appboy.models.push;

import android.content.Context;
import android.os.Bundle;

/**
 * notificationExtras holds the push's fields; its "extra" bundle holds the key-value pairs set for
 * the push (brazeExtras), and "channel_id" the notification channel, if any.
 */
public class BrazeNotificationPayload {

    public static final String EXTRAS_KEY = "extra";
    public static final String CHANNEL_ID_KEY = "channel_id";
    public static final String TITLE_KEY = "title";
    public static final String BODY_KEY = "body";

    private final Context context;
    private final Bundle notificationExtras;

    public BrazeNotificationPayload(Context context, Bundle notificationExtras) {
        this.context = context;
        this.notificationExtras = notificationExtras;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getNotificationExtras() {
        return notificationExtras;
    }

    public Bundle getBrazeExtras() {
        Bundle brazeExtras = notificationExtras.getBundle(EXTRAS_KEY);
        return brazeExtras != null ? brazeExtras : new Bundle();
    }

    public String getNotificationChannelId() {
        return notificationExtras.getString(CHANNEL_ID_KEY);
    }

    public String getTitle() {
        return notificationExtras.getString(TITLE_KEY);
    }

    public String getBody() {
        return notificationExtras.getString(BODY_KEY);
    }
}
