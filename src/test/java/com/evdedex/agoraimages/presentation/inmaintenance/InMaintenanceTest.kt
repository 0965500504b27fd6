/*
 * Checks that the app's start waits out maintenance and then opens the main screen, driving the
 * router against a stub backend whose public param "in_maintenance" is switched at runtime. The
 * backend is stopped in the finally block, so a failed assertion still shuts it down.
 */
package com.evdedex.agoraimages.presentation.inmaintenance

import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InMaintenanceTest {

    @Test
    fun theStartWaitsOutMaintenanceAndThenOpensTheMainScreen() {
        val backend = AppDriver.startBackend()
        try {
            backend.edit { publicParams["in_maintenance"] = "true" }
            // follow returns the activity that the router starts next, which must be the
            // maintenance screen while the param reads "true".
            val maintenance = AppDriver.follow(AppDriver.launch(RouterActivity::class.java).get())
            assertTrue("routed to $maintenance", maintenance is InMaintenanceActivity)
            assertTrue(AppDriver.settle { AppDriver.shows(maintenance!!, "We are doing some maintenance. The app will be back in a few minutes.") })
            // A check that fails (the param is gone for a while) doesn't stop the polling.
            backend.edit { publicParams.remove("in_maintenance") }
            // Gives the maintenance screen seven seconds with the param missing, so it keeps
            // polling through failed checks before the param turns "false".
            AppDriver.settle(7_000)
            backend.edit { publicParams["in_maintenance"] = "false" }
            // Passes only if the maintenance screen itself starts the navigation activity once it
            // reads "false".
            assertTrue(AppDriver.follow(maintenance!!) is BaseNavigationActivity)
        } finally {
            AppDriver.stop(backend)
        }
    }
}
