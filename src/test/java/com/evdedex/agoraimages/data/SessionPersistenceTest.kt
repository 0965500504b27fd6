/*
 * Checks that a login saved through Session and UserPrefs survives dropping the Session singleton
 * and being read back from shared preferences. It also checks that clearing the user logs out
 * while the guest token stays. The tests run on a plain Application, so the app's own start-up
 * work never runs. tearDown drops the singleton so that one test's session cannot leak into the
 * next.
 */
package com.evdedex.agoraimages.data

import android.app.Application
import com.evdedex.agoraimages.data.network.model.response.auth.LoginResponseModel
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.auth.AuthEntitiesMapper
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionPersistenceTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = Session.setInstance(null)

    @Test
    fun loginSessionIsReadBackAtStart() {
        // The response supplies the access token, refresh token, 3600 expiry and user id that the
        // assertions below read back.
        val session = AuthEntitiesMapper.getEntityFromSignInResponse(
            LoginResponseModel("true", "access-1", "refresh-1", 3600L, "user-1")
        )
        Session.getInstance().saveSession(session)
        // The session is saved both in the singleton and in UserPrefs, because the restore below
        // reads it from preferences.
        UserPrefs.getInstance(context).saveSession(session)
        Session.getInstance().saveUserInformation(context, UserProfileEntity(id = "user-1", userName = "ana", isPremium = true))

        // With the instance dropped, the restored values cannot come from the old object and must
        // be read from storage.
        Session.setInstance(null)
        Session.getInstance().fillSessionInfoFromSharedPreferences(context)

        val restored = Session.getInstance()
        assertTrue(restored.isUserLoggedIn)
        assertEquals("access-1", restored.session.accessToken)
        assertEquals("refresh-1", restored.session.refreshToken)
        assertEquals(3600L, restored.session.expiresIn)
        assertEquals("ana", restored.profileEntity.userName)
        // Both checks take the context, so they confirm that the id and the premium flag saved
        // above reached stored preferences.
        assertTrue(Session.isUserOwnId(context, "user-1"))
        assertTrue(UserPrefs.getInstance(context).isPremium())
    }

    @Test
    fun clearingTheUserKeepsTheGuestTokenAndLogsOut() {
        UserPrefs.getInstance(context).saveSession(
            AuthEntitiesMapper.getEntityFromSignInResponse(LoginResponseModel("true", "a", "r", 10L, "u"))
        )
        // The guest token is set only in memory, and the fill after clearUserInfo must not wipe
        // it.
        Session.getInstance().guestAccessToken = "guest"
        Session.getInstance().fillSessionInfoFromSharedPreferences(context)

        Session.getInstance().clearUserInfo(context)
        Session.getInstance().fillSessionInfoFromSharedPreferences(context)

        assertFalse(Session.getInstance().isUserLoggedIn)
        assertEquals("guest", Session.getInstance().guestAccessToken)
    }
}
