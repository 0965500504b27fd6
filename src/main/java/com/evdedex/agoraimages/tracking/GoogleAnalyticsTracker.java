/*
 * Adapts the app's Tracker interface to Google Analytics. The constructor builds a tracker from
 * the R.xml.app_tracker configuration with advertising id collection turned on. Screens send a
 * screen-view hit after setting the screen name, and events send event hits. The overloads that
 * take a Bundle or a value keep only the event name as the category and drop everything else.
 * activateApp and deActivateApp do nothing.
 */
package com.evdedex.agoraimages.tracking;

import android.content.Context;
import android.os.Bundle;

import com.evdedex.agoraimages.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

final class GoogleAnalyticsTracker implements Tracker {
    private final com.google.android.gms.analytics.Tracker tracker;

    GoogleAnalyticsTracker(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
        tracker.enableAdvertisingIdCollection(true);
    }

    @Override
    public void trackScreen(String screenName) {
        // The screen name is set on the tracker itself, so the screen-view hit built next reports
        // it.
        tracker.setScreenName(screenName);
        send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void trackEvent(String categoryId, String actionId, String labelId) {
        send(new HitBuilders.EventBuilder()
                .setCategory(categoryId)
                .setAction(actionId)
                .setLabel(labelId)
                .build());
    }

    @Override
    public void trackEvent(String event, Bundle params) {
        trackHitEvent(event);
    }

    @Override
    public void trackEvent(String event, double valueToSum) {
        trackHitEvent(event);
    }

    @Override
    public void trackEvent(String event, double valueToSum, Bundle params) {
        trackHitEvent(event);
    }

    /**
     * Sends an event hit with only the category set; no action, label or value is set.
     */
    private void trackHitEvent(String event) {
        send(new HitBuilders.EventBuilder()
                .setCategory(event)
                .build());
    }

    @Override
    public void activateApp(Context context) {

    }

    private void send(Map<String, String> values) {
        tracker.send(values);
    }

    @Override
    public void deActivateApp(Context context) {

    }
}
