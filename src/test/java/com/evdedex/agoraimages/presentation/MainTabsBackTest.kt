/*
 * Unlike most of the other screen tests, this one starts its backend through AppDriver rather than
 * a rule and stops it in finally, so it is released even when an assertion fails. The contest tab
 * is used as the non-wall tab whose root hands back to the wall.
 */
package com.evdedex.agoraimages.presentation

import android.view.View
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.wall.WallContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Back on the bottom tabs: another tab's root returns to the wall, the wall's root asks once more, then leaves. */
@RunWith(RobolectricTestRunner::class)
class MainTabsBackTest {

    @Test
    fun backGoesToTheWallThenLeavesTheApp() {
        val backend = AppDriver.startBackend()
        try {
            val main = AppDriver.startToMain()!!
            main.findViewById<View>(R.id.contest_container).performClick()
            AppDriver.settle(300)
            main.onBackPressed()
            // The looper has to run after the first back press so that the wall fragment is in the
            // container when it is read.
            AppDriver.settle(300)
            val shown = main.supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container)
            assertTrue("shown: $shown", shown is WallContainerFragment)
            assertFalse(main.isFinishing)
            // No settle follows the last two presses, so the toast and the finishing must happen
            // within onBackPressed itself.
            main.onBackPressed()
            assertEquals(main.getString(R.string.Wall_BackToClose), ShadowToast.getTextOfLatestToast())
            assertFalse(main.isFinishing)
            main.onBackPressed()
            assertTrue(main.isFinishing)
        } finally {
            AppDriver.stop(backend)
        }
    }
}
