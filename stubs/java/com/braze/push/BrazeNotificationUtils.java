// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// opens the app for a tapped push.
package com.braze.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BrazeNotificationUtils {

    /**
     * The push's deep link ("uri") if an activity of this app takes it, else the app's launcher
     * activity, started with the push's extras and "source" set to "Appboy".
     */
    public static void routeUserWithNotificationOpenedIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        String uri = intent.getStringExtra("uri");
        Intent open = null;
        if (uri != null) {
            open = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
            if (open.resolveActivity(packageManager) == null) {
                open = null;
            }
        }
        if (open == null) {
            open = packageManager.getLaunchIntentForPackage(context.getPackageName());
        }
        if (open == null) {
            return;
        }
        if (intent.getExtras() != null) {
            open.putExtras(intent.getExtras());
        }
        open.putExtra("source", "Appboy");
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }
}
