/*
 * Checks the credit flows against the BackendRule stub: the toolbar counter, buying a pack, free
 * credits, a paid purchase left unconsumed, a balance reaching a screen that opened Get Credits,
 * and the support mail link. Most tests open Get Credits from Settings, wait for the first pack's
 * price, then click Compose texts and check the dialog shown and the stub's coin count. The
 * default account starts at 120 coins, so each outcome is a fixed number: 130 after a 10-credit
 * pack, 121 after a free credit, and 120 when nothing is added.
 */
package com.evdedex.agoraimages.presentation.credits.purchase

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.ComposeDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.notifications.AINewContestNotification
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.notifications.openFeed
import com.evdedex.agoraimages.presentation.settings.openSettings
import com.evdedex.agoraimages.presentation.settings.shown
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The credit balance, credit packs, free credits, leftover purchases and support mail. */
@RunWith(RobolectricTestRunner::class)
class GetCreditsPurchaseTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub
    /**
     * Product id used both in the token marked paid and in the purchase held in the store.
     */
    private val casualPack = "com.evdedex.agoraimages.casualcreatorpack"

    /**
     * Reads the default account's coins straight from the stub, not from the app.
     */
    private fun coins() = backend.edit { userByEmail("alice@example.com")!!.coins }

    /** Opens Get Credits from Settings, once its packs show. */
    private fun openGetCredits(): BaseNavigationActivity {
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_credits).performClick()
        // The pack price text marks the screen as loaded and is waited for before any click.
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, "Buy for €0.99") })
        return main
    }

    /**
     * True if any showing dialog has a visible text containing the given text; it matches
     * substrings, so longer titles still count.
     */
    private fun dialogShows(text: String) =
        ShadowDialog.getShownDialogs().any { it.isShowing && AppDriver.visibleTexts(it.window!!.decorView).any { shown -> text in shown } }

    @Test
    fun theToolbarCounterShowsTheWalletAndOpensGetCredits() {
        AppDriver.logIn(backend, "alice@example.com")
        val main = AppDriver.startToMain()!!
        // 120 is the default balance, drawn by Compose in the toolbar; tapping that text must open
        // Get Credits.
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, "120") })
        ComposeDriver.click(main.window.decorView, "120")
        assertTrue(AppDriver.settle { shown(main) is GetCreditsPurchaseFragment })
    }

    @Test
    fun aPaidPackAddsItsCredits() {
        // Marks this purchase token as paid in the stub before the tap, so the backend accepts the
        // purchase; without it, as in the next test, the purchase is refused.
        backend.edit { paidPurchaseTokens += "pending.$casualPack.1" }
        val main = openGetCredits()
        ComposeDriver.click(main.window.decorView, "Buy for €0.99")
        assertTrue(AppDriver.settle { dialogShows(main.getString(R.string.Credits_Purchase)) })
        // 120 plus the pack's 10 credits gives 130.
        assertEquals(130, coins())
    }

    @Test
    fun aPurchaseTheBackendRefusesShowsTheErrorAndAddsNothing() {
        val main = openGetCredits()
        ComposeDriver.click(main.window.decorView, "Buy for €0.99")
        assertTrue(AppDriver.settle { dialogShows(main.getString(R.string.Credits_BuyProductsErrorTitle)) })
        // After the refusal, no progress dialog may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing })
        assertEquals(120, coins())
    }

    @Test
    fun aFreeCreditIsAdded() {
        val main = openGetCredits()
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, "Get 1 free credit") })
        ComposeDriver.click(main.window.decorView, "Get 1 free credit")
        assertTrue(AppDriver.settle { dialogShows(main.resources.getQuantityString(R.plurals.Credits_Free_Popup_Title, 1, 1)) })
        assertEquals(121, coins())
    }

    @Test
    fun aFreeCreditClaimedTooEarlyShowsTheWait() {
        val main = openGetCredits()
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, "Get 1 free credit") })
        // Setting the last free credit to now, after the screen has loaded, makes the backend find
        // that the wait is not over, so the balance stays at 120.
        backend.edit { userByEmail("alice@example.com")!!.lastFreeCreditAt = System.currentTimeMillis() }
        ComposeDriver.click(main.window.decorView, "Get 1 free credit")
        assertTrue(AppDriver.settle { dialogShows(main.getString(R.string.Credits_Free_Error_WaitingTime)) })
        assertEquals(120, coins())
    }

    @Test
    fun aScreenThatOpenedGetCreditsHearsTheNewBalanceAndTheCounterShowsIt() {
        // The account starts with 5 coins, below the price of 10, so Participate later opens Get
        // Credits instead of the upload.
        backend.edit { userByEmail("alice@example.com")!!.coins = 5 }
        val (main, feed) = openFeed(backend)
        // The new-contest notification sits near the end of the feed, so the list is first
        // scrolled to its last item.
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        var contest: View? = null
        assertTrue(AppDriver.settle { contest = AppDriver.find(feed) { it is AINewContestNotification }; contest != null })
        contest!!.findViewById<View>(R.id.notification_container_action_1).performClick()
        // The detail has its contest once the price shows.
        assertTrue(AppDriver.settle { (shown(main) as? ContestDetailFragment)?.view?.let { AppDriver.visibleTexts(it).contains("Participate for 10 credits") } == true })
        // Clicks the first view with a click listener inside the participate button, which may be
        // the button itself.
        AppDriver.find(shown(main)!!.requireView().findViewById(R.id.fragment_contest_detail_participate_button)) { it.hasOnClickListeners() }!!.performClick()
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, "Get 1 free credit") })
        ComposeDriver.click(main.window.decorView, "Get 1 free credit")
        val counter = shown(main)!!.requireView().findViewById<View>(R.id.view_navigation_bar_right_compose_view)
        // One free credit added to 5 gives 6, and the counter must show that text alone.
        assertTrue(AppDriver.settle { ComposeDriver.texts(counter) == listOf("6") })
    }

    @Test
    fun aPaidPurchaseLeftUnconsumedIsCreditedAtStartAndConsumed() {
        // A paid purchase with token held-1 is held unconsumed and marked paid in the stub before
        // the app starts.
        BillingClient.holdPurchase(casualPack, "held-1")
        backend.edit { paidPurchaseTokens += "held-1" }
        AppDriver.logIn(backend, "alice@example.com")
        AppDriver.startToMain()
        // At start the app credits the held purchase: 120 plus 10 gives 130.
        assertTrue(AppDriver.settle { coins() == 130 })
        var held: List<Purchase>? = null
        val store = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build()
        val inApp = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        // The app consumes the purchase once the backend's answer reaches it, so the store is asked again until then.
        assertTrue(AppDriver.settle {
            // Each round queries in-app purchases through a new client; the wait ends once the
            // answer is an empty list, meaning the purchase was consumed.
            store.queryPurchasesAsync(inApp) { _, owned -> held = owned }
            held?.isEmpty() == true
        })
    }

    @Test
    @Config(qualifiers = "h1200dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun supportOpensAMailToTheSupportAddress() {
        // Registered only in the package manager, so that an ACTION_SEND intent of type
        // message/rfc822 resolves to an activity.
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("message/rfc822"), android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = mailApp.packageName; name = mailApp.className }
            })
        }
        val main = openGetCredits()
        // Clicking the support address must start a send intent whose EXTRA_EMAIL array holds only
        // that address.
        ComposeDriver.click(main.window.decorView, "support@mail.example")
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail?.action)
        assertArrayEquals(arrayOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
