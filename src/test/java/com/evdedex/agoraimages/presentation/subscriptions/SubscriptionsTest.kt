/*
 * Opens Settings and registers the monthly package as paid on the shared Purchases instance. It
 * then opens the premium card and buys through the Compose subscribe button. The button's size and
 * position are checked through its semantics node, and the test ends when the confirmation shows
 * and UserPrefs reports premium.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.ComposeDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.presentation.settings.openSettings
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Premium: subscribing to a plan from Settings. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    @Test
    fun aPaidPlanMakesTheUserPremium() {
        // The first plan shows, and is the one the button buys.
        val main = openSettings(backend)
        // The $ is escaped, so the key is the literal $rc_monthly. It is added to paid before the
        // premium screen opens.
        Purchases.sharedInstance.paid += "\$rc_monthly"
        main.findViewById<View>(R.id.fragment_settings_card_premium).performClick()
        val subscribe = main.getString(R.string.Subscriptions_GetSubscription)
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, subscribe) })
        // The button keeps its 260dp and stands in the middle of the screen.
        var button = ComposeDriver.nodes(main.window.decorView)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == subscribe }
        // The text node may not be clickable itself. Walking up to the first ancestor with an
        // OnClick action gives the button whose bounds are checked.
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        // The button's centre x must be within 1 pixel of half the window width.
        assertEquals(main.window.decorView.width / 2f, button.boundsInWindow.center.x, 1f)
        // 260 dp in pixels is 260 × density, for example 520 px at density 2, within 1 pixel.
        assertEquals(260 * main.resources.displayMetrics.density, button.boundsInWindow.width, 1f)
        ComposeDriver.click(main.window.decorView, subscribe)
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, main.getString(R.string.Generic_GotIt)) })
        assertTrue(UserPrefs.getInstance(main).isPremium())
    }
}
