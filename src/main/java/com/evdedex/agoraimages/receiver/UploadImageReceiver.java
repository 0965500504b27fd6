/*
 * Turns upload status broadcasts into one status-bar notification. Each bundle's result ordinal is
 * mapped to an UploadImageStatus: a progress update redraws a 0 to 100 bar, and completion removes
 * the notification. The notification manager and builder are created on the first broadcast that
 * has extras and are reused on later ones.
 */
package com.evdedex.agoraimages.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.evdedex.agoraimages.R;
import com.evdedex.agoraimages.service.UploadImageService;
import com.evdedex.agoraimages.service.UploadImageStatus;

import java.io.File;

public class UploadImageReceiver extends BroadcastReceiver {
    /**
     * Side length in pixels of the square bitmap that getBitmapFromFile produces.
     */
    public static final int MAX_ICON_SIZE = 512;
    private static final String CHANNEL_ID = "picture_upload";
    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    /**
     * A fixed id, so each progress update replaces the same notification and the cancel call
     * removes it.
     */
    int notificationId = 160155;
    private String currentImageFile = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The manager must exist before the builder is set up, because the builder setup uses
            // it to register the channel on Android O and later.
            initNotificationManager(context);
            initNotificationBuilder(context);
            // If RESULT is missing, getInt returns 0, which maps to ERROR. ERROR and ERROR_AUTH
            // match no case below, so the notification is left as it is.
            int result = bundle.getInt(UploadImageService.RESULT);
            UploadImageStatus status = UploadImageStatus.get(result);

            switch (status) {
                case UPDATE_PROGRESS:
                    int progress = bundle.getInt(UploadImageService.IMG_UPLOAD_PROGRESS);
                    // The maximum of 100 matches the percentage the service computes, for example
                    // 25 fills a quarter of the bar.
                    mBuilder.setProgress(100, progress, false);
                    mNotifyManager.notify(notificationId, mBuilder.build());
                    break;
                case UPLOADED:
                    mNotifyManager.cancel(notificationId);
                    break;
            }
        }
    }

    private Bitmap getBitmapFromFile(File file) {
        Bitmap bitmap = null;

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);

        // Scales to MAX_ICON_SIZE by MAX_ICON_SIZE whatever the source aspect ratio is, so
        // non-square images are stretched.
        return Bitmap.createScaledBitmap(bitmap, MAX_ICON_SIZE, MAX_ICON_SIZE, true);
    }

    private void initNotificationBuilder(Context context) {
        if (mBuilder == null) {
            // Channels exist only from API 26, and a notification posted there without one is not
            // shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotifyManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        "Picture Upload", NotificationManager.IMPORTANCE_LOW));
            }
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            mBuilder.setContentTitle("Picture Upload")
                    .setContentText("Upload in progress")
                    .setSmallIcon(R.drawable.ic_os_notification_fallback_white_24dp);
        }
    }

    private void initNotificationManager(Context context) {
        if (mNotifyManager == null) {
            mNotifyManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }
}
