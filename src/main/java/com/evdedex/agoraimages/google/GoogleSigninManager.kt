/*
 * Wraps Google Sign-In for a screen whose owner is a Fragment. Construction builds a client that
 * asks for an ID token and an email, using the fragment's context. googleSilentLogin tries a
 * silent sign-in and reports only through its callbacks. handleSignInResult takes the task from an
 * interactive sign-in, saves the ID token to UserPrefs, then hands the token, the email and the
 * caller's callbacks to the interactor's checkAuthToken. The context is read once at construction,
 * so when it is null the client stays null and googleSilentLogin calls neither callback.
 */
package com.evdedex.agoraimages.google

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.domain.interactor.ISigninGoogleInteractor
import com.evdedex.agoraimages.entitites.checkers.CheckGDPREntity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

import kotlin.Pair

class GoogleSigninManager(
    val owner: LifecycleOwner,
    val interactor: ISigninGoogleInteractor
) {
    var mGoogleSignInClient: GoogleSignInClient? = null
    val context: Context?

    init {
        // The cast throws ClassCastException when the owner is not a Fragment; context is null if
        // the fragment is not attached yet.
        this.context = (owner as Fragment).context
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // Build a GoogleSignInClient with the options specified by gso.
        context?.let {
            mGoogleSignInClient = GoogleSignIn.getClient(it, gso)
        }
    }

    fun getAccount(): GoogleSignInAccount?{
        // Null when there is no context or when no account has signed in on this device.
        return context?.let { GoogleSignIn.getLastSignedInAccount(it) }
    }

    fun googleSilentLogin(succesFunc: () -> Unit, errorFunc: () -> Unit){
            val task = mGoogleSignInClient?.silentSignIn()
            // The listener is tied to the activity, so the context must be an Activity or this
            // cast throws.
            task?.addOnCompleteListener(context as Activity) { task ->
                if (task.isSuccessful) {
                    val data = task.getResult(ApiException::class.java!!)
                    // A successful task that yields a null account is still reported as an error.
                    data?.let { succesFunc() } ?: kotlin.run{ errorFunc() }
                } else {
                    errorFunc()
                }
            }
    }


    fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>,
        succesFunc: (Pair<Boolean, CheckGDPREntity>) -> Unit,
        errorFunc: () -> Unit) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            // Both the token and the email must be present; otherwise nothing is saved and neither
            // callback runs.
            account?.idToken?.let { idToken ->
                account?.email?.let { userEmail ->
                    UserPrefs.getInstance(context).setGoogleAuthToken(idToken)
                    interactor.checkAuthToken(idToken,userEmail, succesFunc, errorFunc)
                }
            }
        } catch (e: ApiException) {
            // Sign-in failures are reported to the caller.
            errorFunc()
        }
    }

}
