// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// where Firebase Cloud Messaging hands Braze new tokens and pushes. A push's data fields become
// the notification extras, its "extra" field (a JSON object) the Braze extras; the notification
// factory builds the notification and the app gets the "received" broadcast.
package com.braze.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appboy.models.push.BrazeNotificationPayload;
import com.braze.Braze;
import com.braze.IBrazeNotificationFactory;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Handles every data message that Firebase delivers as a Braze push, unlike the Braze SDK, which
 * leaves alone any message it does not recognize as a Braze push. Each push is built with the
 * app's custom factory when one is set, else with the default factory.
 */
public class BrazeFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        Braze.getInstance(this).registerAppboyPushMessages(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Bundle notificationExtras = new Bundle();
        Bundle brazeExtras = new Bundle();
        for (Map.Entry<String, String> field : message.getData().entrySet()) {
            notificationExtras.putString(field.getKey(), field.getValue());
        }
        String extraJson = message.getData().get(BrazeNotificationPayload.EXTRAS_KEY);
        if (extraJson != null) {
            try {
                JSONObject json = new JSONObject(extraJson);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    brazeExtras.putString(key, json.optString(key));
                }
            } catch (JSONException e) {
                Log.w("BrazeFirebaseMessaging", "Push extras are not a JSON object", e);
            }
        }
        notificationExtras.putBundle(BrazeNotificationPayload.EXTRAS_KEY, brazeExtras);
        notificationExtras.putLong("appboy_push_received_timestamp", System.currentTimeMillis());

        BrazeNotificationPayload payload = new BrazeNotificationPayload(this, notificationExtras);
        IBrazeNotificationFactory factory = Braze.getCustomBrazeNotificationFactory() != null
                ? Braze.getCustomBrazeNotificationFactory() : BrazeNotificationFactory.getInstance();
        Notification notification = factory.createNotification(payload);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) System.currentTimeMillis(), notification);
        }
        sendBroadcast(new Intent(getPackageName() + BrazeNotificationFactory.ACTION_RECEIVED)
                .setPackage(getPackageName())
                .putExtras(notificationExtras));
    }
}
