/*
 * Declares what a Facebook login helper offers: starting a login with read or publish permissions
 * from either an Activity or a Fragment, taking back activity results, and asking for extra Graph
 * data. Outcomes come back asynchronously through the two nested callback interfaces rather than
 * as return values.
 */
package com.evdedex.agoraimages.presentation.login.manager.facebook;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public interface FacebookLoginManagerContract {

    /**
     * A login attempt ends in success with the user id and token, an error message, or a
     * cancellation.
     */
    interface FacebookLoginCallback {
        void onFacebookLoginSuccess(String userId, String facebookToken);

        void onFacebookLoginError(String error);

        void onFacebookLoginCancelled();
    }

    interface FacebookGraphCallback {
        /**
         * Receives the Graph response as a JSON object.
         */
        void onCompleted(JSONObject object);
    }

    /**
     * Takes the same request code, result code and Intent that the hosting screen receives in its
     * own result callback.
     */
    void onResult(int requestCode, int resultCode, Intent data);
    void performFacebookLoginWithReadPermissions(Activity activity, FacebookLoginManagerContract.FacebookLoginCallback callback);
    void performFacebookLoginWithReadPermissions(Fragment fragment, FacebookLoginManagerContract.FacebookLoginCallback callback);
    void performFacebookLoginWithPublishPermissions(Activity activity, FacebookLoginManagerContract.FacebookLoginCallback callback);
    void performFacebookLoginWithPublishPermissions(Fragment fragment, FacebookLoginManagerContract.FacebookLoginCallback callback);
    void requestAdditionalGraphInformation(FacebookLoginManagerContract.FacebookGraphCallback callback);
}
