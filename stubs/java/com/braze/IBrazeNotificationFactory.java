// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// builds the system notification for a push; null shows none.
package com.braze;

import android.app.Notification;

import com.appboy.models.push.BrazeNotificationPayload;

public interface IBrazeNotificationFactory {
    Notification createNotification(BrazeNotificationPayload payload);
}
