// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the default factory for push notifications. Tapping one sends the app the "opened" broadcast,
// dismissing it the "deleted" one, each with the push's extras.
package com.braze.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.appboy.models.push.BrazeNotificationPayload;
import com.braze.IBrazeNotificationFactory;

/**
 * Builds a notification from only the push's title, text and channel, the app icon (or the system
 * default icon), and tap and dismiss broadcasts to the app. It leaves out the styles, images,
 * action buttons and priority that the Braze SDK's builder takes from the push.
 */
public class BrazeNotificationFactory implements IBrazeNotificationFactory {

    public static final String DEFAULT_CHANNEL_ID = "braze_default_channel";
    public static final String ACTION_RECEIVED = "com.braze.push.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_OPENED = "com.braze.push.intent.NOTIFICATION_OPENED";
    public static final String ACTION_DELETED = "com.braze.push.intent.NOTIFICATION_DELETED";

    private static final BrazeNotificationFactory instance = new BrazeNotificationFactory();

    public static BrazeNotificationFactory getInstance() {
        return instance;
    }

    @Override
    public Notification createNotification(BrazeNotificationPayload payload) {
        NotificationCompat.Builder builder = populateNotificationBuilder(payload);
        return builder == null ? null : builder.build();
    }

    /**
     * A builder with the push's title, text and channel (a default channel if it names none); null
     * without a payload.
     */
    public static NotificationCompat.Builder populateNotificationBuilder(BrazeNotificationPayload payload) {
        if (payload == null) {
            return null;
        }
        Context context = payload.getContext();
        String channelId = payload.getNotificationChannelId() != null ? payload.getNotificationChannelId() : DEFAULT_CHANNEL_ID;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(payload.getTitle())
                .setContentText(payload.getBody())
                .setAutoCancel(true)
                .setContentIntent(broadcast(payload, ACTION_OPENED))
                .setDeleteIntent(broadcast(payload, ACTION_DELETED));
    }

    private static PendingIntent broadcast(BrazeNotificationPayload payload, String action) {
        Context context = payload.getContext();
        Intent intent = new Intent(context.getPackageName() + action)
                .setPackage(context.getPackageName())
                .putExtras(payload.getNotificationExtras());
        return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
