/*
 * Checks two analytics paths from start to finish under Robolectric: the first app-open event that
 * reaches the backend after a normal start, and an A/B value carried by a Braze in-app message
 * changing the welcome screen. Each test gets a fresh backend from BackendRule, read through the
 * backend getter. AppDriver runs the main looper until a condition holds, and settle returns
 * whether it came true.
 */
package com.evdedex.agoraimages.analytics

import android.view.View
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Session events sent to the backend and A/B values from in-app messages. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    @Test
    fun theAppOpeningReachesTheBackendWithTheWallScene() {
        AppDriver.startToMain()!!
        // settle returns false if no OPEN_APP event arrives in time, so the test fails here rather
        // than at first() below.
        assertTrue(AppDriver.settle { backend.events.any { it["action"].asString == "OPEN_APP" } })
        val opening = backend.events.first { it["action"].asString == "OPEN_APP" }
        assertEquals("FEED_POWERED", opening["scene"].asString)
        assertEquals("OWN", opening["origin"].asString)
    }

    @Test
    fun aForcedLoginTestHidesTheGuestButton() {
        // The message is queued before the router starts, so its A/B extras are already in place
        // when the start-up flow reads them.
        BrazeInAppMessageManager.getInstance().addInAppMessage(object : IInAppMessage {
            override fun getExtras() = mapOf("ABTestName" to "ForceLoginSignup", "ABTestValue" to "TRUE")
        })
        val router = AppDriver.launch(RouterActivity::class.java).get()
        // The router finishes once it has started the next screen; the longer timeout leaves room
        // for its start-up work.
        assertTrue(AppDriver.settle(20_000) { router.isFinishing })
        // The main screen sends a guest on to the welcome screen and finishes in onCreate.
        val main = Robolectric.buildActivity(BaseNavigationActivity::class.java, shadowOf(router).nextStartedActivity).create()
        val welcome = AppDriver.follow(main.get()) as WelcomeActivity
        // The finished main activity is destroyed before the welcome screen is checked, so it does
        // not linger half-built beside it.
        main.destroy()
        assertTrue(AppDriver.settle { welcome.findViewById<View>(R.id.agora_welcome_signup_button)?.isShown == true })
        assertFalse(welcome.findViewById<View>(R.id.agora_welcome_continue_as_guest_button).isShown)
    }
}
