/*
 * Tests how the app starts, in Robolectric. A guest launched to the main screen lands on the wall
 * tab. RouterActivity, launched directly, reacts to the app version and terms state in the backend
 * stub. A blocking version shows the update prompt and starts nothing. A non-blocking one can be
 * put off and leads to the main screen. Bruno walks through the terms pop-up, and the backend ends
 * up holding his new terms version.
 */
package com.evdedex.agoraimages.presentation.splash

import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.backendstub.AppVersion
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.wall.WallContainerFragment
import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    @Test
    fun launcherRoutesAGuestToTheWallTab() {
        val main = AppDriver.startToMain()!!
        val shown = main.supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container)
        assertTrue("shown: $shown", shown is WallContainerFragment)
    }

    @Test
    fun aBlockingVersionShowsTheUpdatePromptAndStops() {
        // Minimum equal to latest is the case this test treats as blocking.
        backend.edit { appVersion = AppVersion(latest = "4.0.0", minimum = "4.0.0") }
        val router = AppDriver.launch(RouterActivity::class.java).get()
        val title = router.getString(R.string.ModalFullScreen_NewVersionAvailableTitle)
        assertTrue(AppDriver.settle { AppDriver.shows(router, title) })
        // Once the prompt shows, a further 1.5 s gives the router time to start anything it would.
        // Nothing may have started by then.
        AppDriver.settle(1_500)
        assertNull(shadowOf(router).nextStartedActivity)
    }

    @Test
    fun aNonBlockingVersionShowsTheUpdatePromptAndGoesOn() {
        // A minimum of 3.0.0, below the latest 4.0.0, is the non-blocking case.
        backend.edit { appVersion = AppVersion(latest = "4.0.0", minimum = "3.0.0") }
        val router = AppDriver.launch(RouterActivity::class.java).get()
        val later = router.getString(R.string.ModalFullScreen_NewVersionAvailableButton1)
        assertTrue(AppDriver.settle { AppDriver.shows(router, later) })
        AppDriver.click(router.window.decorView, later)
        // AppDriver.follow gives the activity the router went on to, which must be the main
        // screen.
        assertTrue(AppDriver.follow(router) is BaseNavigationActivity)
    }

    @Test
    fun acceptingNewTermsUpdatesThemAndGoesOn() {
        AppDriver.logIn(backend, "bruno@example.com")
        val router = AppDriver.launch(RouterActivity::class.java).get()
        val root = router.window.decorView
        val next = router.getString(R.string.TermsAndConditions_PopUp_Button)
        assertTrue(AppDriver.settle { AppDriver.shows(router, next) })
        AppDriver.click(root, next)
        // Ticks the first checkbox found on the screen before accepting.
        AppDriver.find(root) { it is CheckBox }!!.performClick()
        AppDriver.click(root, router.getString(R.string.TermsAndConditions_Accept_Button))
        assertTrue(AppDriver.follow(router) is BaseNavigationActivity)
        // The stub now holds gdprVersion "2" for Bruno.
        assertEquals("2", backend.edit { userByEmail("bruno@example.com")!!.gdprVersion })
    }
}
