/*
 * Checks the Discover, Notifications and Profile tabs of the main screen. A guest who taps one is
 * sent to WelcomeActivity, and a logged-in user sees the tab's fragment in the navigation
 * container. The profile tab also shows as selected, with the user's picture. tabs pairs each
 * tab's clickable container with the fragment expected after the tap. logIn prepares the user with
 * the backend before the main screen starts.
 */
package com.evdedex.agoraimages.presentation

import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.discover.DiscoverFragment
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.presentation.notifications.NotificationsFragment
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom tabs that need login: Discover, Notifications and Profile. */
@RunWith(RobolectricTestRunner::class)
class BaseNavigationActivityTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub
    private val tabs = listOf(
        R.id.discover_container to DiscoverFragment::class.java,
        R.id.notifications_container to NotificationsFragment::class.java,
        R.id.profile_container to ProfileFragment::class.java
    )

    @Test
    fun aGuestIsSentToTheWelcomeScreen() {
        val main = AppDriver.startToMain()!!
        for ((tab, _) in tabs) {
            main.findViewById<android.view.View>(tab).performClick()
            // nextStartedActivity removes the intent it returns, so each check reads only what its
            // own tab's click started.
            val next = shadowOf(main).nextStartedActivity
            assertEquals(WelcomeActivity::class.java.name, next?.component?.className)
        }
    }

    @Test
    fun aLoggedInUserOpensThem() {
        AppDriver.logIn(backend, "alice@example.com")
        val main = AppDriver.startToMain()!!
        for ((tab, type) in tabs) {
            main.findViewById<android.view.View>(tab).performClick()
            // Half a second lets the fragment transaction and any loading run before the container
            // is read.
            AppDriver.settle(500)
            val shown = main.supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container)
            assertTrue("shown: $shown", type.isInstance(shown))
        }
    }

    @Test
    fun theProfileTabShowsItselfSelectedWithTheUsersPicture() {
        AppDriver.logIn(backend, "alice@example.com")
        val main = AppDriver.startToMain()!!
        val picture = main.findViewById<android.view.View>(R.id.profile_button)
        // The picture appears only once the profile has loaded, so the test waits for it before
        // tapping the tab.
        assertTrue(AppDriver.settle { picture.visibility == android.view.View.VISIBLE })
        main.findViewById<android.view.View>(R.id.profile_container).performClick()
        AppDriver.settle(500)
        assertTrue(picture.isSelected)
        assertEquals(android.view.View.VISIBLE, main.findViewById<android.view.View>(R.id.profile_button_shape).visibility)
    }
}
