/*
 * Wraps the Facebook SDK login flow for a fragment and a follow-up profile request. A caller
 * starts login with performFacebookLoginWithReadPermissions, which either answers at once from the
 * current token or launches the SDK login. The hosting screen must then forward its activity
 * result to onResult, so the shared CallbackManager can deliver the outcome to the registered
 * callback. requestAdditionalGraphInformation then fetches profile fields for the current token
 * asynchronously.
 */
package com.evdedex.agoraimages.facebook

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import org.json.JSONObject

class FacebookLoginManager {

    private val facebookReadPermissions = listOf("public_profile", "email")
    private var mCallbackManager: CallbackManager? = null

    interface FacebookLoginCallback {
        fun onFacebookLoginSuccess(accessToken: String, userId: String)
        fun onFacebookLoginError(error: String)
        fun onFacebookLoginCancelled()
    }

    interface FacebookGraphCallback {
        fun onCompleted(obj: JSONObject)
    }

    constructor() {
        mCallbackManager = CallbackManager.Factory.create()
    }

    fun performFacebookLoginWithReadPermissions(fragment: Fragment, callback: FacebookLoginCallback) {
        // Reuse the current token when it already grants the needed permissions
        if (AccessToken.getCurrentAccessToken()?.token != null &&
                AccessToken.getCurrentAccessToken()!!.permissions.containsAll(facebookReadPermissions)) {
            callback.onFacebookLoginSuccess(AccessToken.getCurrentAccessToken()?.token!!, AccessToken.getCurrentAccessToken()?.userId!!)
        } else {
            // Logging out first clears a token that lacks the permissions, so the new login asks
            // for them afresh.
            LoginManager.getInstance().logOut()
            // This runs again on every call and registers on the same manager that onResult feeds.
            LoginManager.getInstance().registerCallback(mCallbackManager, getFacebookCallback(callback))
            LoginManager.getInstance().logInWithReadPermissions(fragment, mCallbackManager!!, facebookReadPermissions)
        }
    }

    /**
     * Without this forwarding, the registered login callback is never invoked.
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun requestAdditionalGraphInformation(callback: (FacebookGraphCallback)?) {
        val request1 = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken()
        ) { obj, _ ->
            if (obj != null) {
                // A null response object is dropped, so the callback is never told of failures.
                callback?.onCompleted(obj)
            }
        }

        val parameters = Bundle()

        // Comma-separated Graph fields, where picture.type(large) asks for the large profile
        // picture.
        parameters.putString("fields", "id, name, first_name, last_name, email, picture.type(large)")

        request1.parameters = parameters
        request1.executeAsync()
    }

    private fun getFacebookCallback(callback: FacebookLoginCallback?): FacebookCallback<LoginResult> {
        return object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                if (callback != null) {
                    callback.onFacebookLoginSuccess(result.accessToken.token, result.accessToken.userId)
                }
            }

            override fun onCancel() {
                callback?.onFacebookLoginCancelled()
            }

            override fun onError(error: FacebookException) {
                callback?.onFacebookLoginError(error.toString())
            }
        }
    }

}
