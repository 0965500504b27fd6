// Stand-in for the Braze Android SDK (com.braze / com.appboy), whose service can't be reached here:
// the activity callbacks that open Braze sessions and attach in-app messages to the shown activity.
// There are no sessions to open here and no in-app message views to attach, so it does nothing.
package com.braze;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class BrazeActivityLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {

    public BrazeActivityLifecycleCallbackListener(boolean sessionHandlingEnabled, boolean registerInAppMessageManager) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
