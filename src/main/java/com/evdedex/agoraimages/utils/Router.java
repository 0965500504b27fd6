/*
 * Turns deep-link URIs into screens. Intents and relative paths both end in the private
 * dispatchRoute(Uri), which matches the path prefix. It opens the main navigation activity with a
 * section value and the id from the path, or else hands the URI to Navigator.dispatchUrl.
 */
package com.evdedex.agoraimages.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Router {
    
    private final static String BASE_URL = "https://www.picture-hub.example";
    
    private final Navigator navigator;
    private final Activity activity;
    
    public Router(Activity activity, Navigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }
    
    public void dispatchIntent(Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();
        intent.getExtras();

        // Any other action, or a null data URI, throws IllegalArgumentException.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            dispatchRoute(data);
        } else {
            throw new IllegalArgumentException("Invalid uri");
        }
    }
    
    public void dispatchRoute(String url) {
        // Plain concatenation, so url should begin with a slash, as in /image/42.
        Uri uri = Uri.parse(BASE_URL + url);
        dispatchRoute(uri);
    }
    
    private void dispatchRoute(Uri uri) {
        String routePath = uri.getEncodedPath();
        String id = uri.getQueryParameter("id");
        // split keeps the leading empty part and drops trailing ones. /user/profile/abc gives four
        // parts with abc at index 3, and /image/42 gives three with 42 at index 2. /image/ gives
        // only two, so it falls through to dispatchUrl.
        String[] segments = routePath.split("/");
    
        if (routePath.startsWith(Router.Path.PROFILE) && segments.length > 3) {
            String userId = segments[3];
            navigator.navigateToBaseNavigationActivity(activity, Long.valueOf(2001L), userId);
        } else if (routePath.startsWith(Router.Path.MEDIA) && segments.length > 2) {
            String imageId = segments[2];
            navigator.navigateToBaseNavigationActivity(activity, Long.valueOf(2002L), imageId);
        } else if (routePath.startsWith(Router.Path.REQUESTS) && segments.length > 2) {
            String requestId = segments[2];
            navigator.navigateToBaseNavigationActivity(activity, Long.valueOf(2003L), requestId);
        } else {
            navigator.dispatchUrl(activity, uri);
        }
    }


    interface Path {
        String PROFILE = "/user/profile";
        String MEDIA = "/image";
        String REQUESTS = "/request";
    }
}
