/*
 * Clears the signed-in state on logout. It resets the Session singleton's user info and guest
 * access token, blanks the stored referral token and removes the Google auth token from user
 * preferences.
 */
package com.evdedex.agoraimages.data.session

import android.content.Context
import com.evdedex.agoraimages.data.preferences.AppPrefs
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.Session

class SessionManager {
    fun logoutTasks(context: Context) {
        Session.getInstance().clearUserInfo(context)
        Session.getInstance().guestAccessToken = null
        Session.getInstance().clearUserInfo(context)
        // Skipped when AppPrefs.getInstance returns null.
        AppPrefs.getInstance(context)?.setReferralToken("")
        UserPrefs.getInstance(context).setGoogleAuthToken(null)

    }
}
