/*
 * Drives Alice's notifications tab in Robolectric. openFeed logs in, opens the tab and waits for
 * real rows. Each test then seeds or reads the backend stub and pushes the feed's RecyclerView:
 * scrolling for later pages, the age label of an old notification, and the follow-back, thank-you
 * and share actions inside cells. AppDriver.settle repeats each probe until it holds. The cell
 * helper scrolls down in 200-pixel steps, so it also finds cells below the first screen.
 */
package com.evdedex.agoraimages.presentation.notifications

import android.app.Instrumentation
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.backendstub.BackendStub
import com.evdedex.agoraimages.backendstub.Notification
import com.evdedex.agoraimages.backendstub.newId
import com.evdedex.agoraimages.backendstub.now
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.customviews.AIThankYouView
import com.evdedex.agoraimages.customviews.notifications.AIFollowNotification
import com.evdedex.agoraimages.customviews.notifications.AIHeartsNotification
import com.evdedex.agoraimages.customviews.notifications.AINewContestNotification
import com.evdedex.agoraimages.customviews.notifications.AIUserFinalistNotification
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.notifications.adapter.NotificationsAdapter
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Alice's notifications tab, once its first page shows (the real rows, not the skeleton's). */
internal fun openFeed(backend: BackendStub): Pair<BaseNavigationActivity, RecyclerView> {
    AppDriver.logIn(backend, "alice@example.com")
    val main = AppDriver.startToMain()!!
    main.findViewById<View>(R.id.notifications_container).performClick()
    val feed = main.findViewById<RecyclerView>(R.id.fragment_notifications_list_rv)
    // Until the list has a NotificationsAdapter the count is taken as zero, so the wait ends only
    // once that adapter holds at least one row.
    assertTrue(AppDriver.settle { ((feed.adapter as? NotificationsAdapter)?.itemCount ?: 0) > 0 })
    return main to feed
}

/** The notifications feed and what its cells do: follow back, thanks, share. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter, so each use reads the rule's stub when the test runs, not when the class is built.
     */
    private val backend get() = backendRule.stub

    /** The first cell of type [T], scrolling down to it. */
    private inline fun <reified T : View> cell(feed: RecyclerView): View {
        var found: View? = null
        // Each settle pass searches the feed for a T. While none is found, the elvis branch
        // scrolls down 200 pixels. The block's last value tells settle whether to stop.
        assertTrue(AppDriver.settle { found = AppDriver.find(feed) { it is T }; found ?: feed.scrollBy(0, 200); found != null })
        return found!!
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        backend.edit {
            // Thirty follower notifications, with it running 0 to 29, so their times step back one
            // minute each, from now to 29 minutes ago.
            repeat(30) { notifications += Notification(newId(), "u1", "u3", "action_follower", JsonObject(), now() - 60_000L * it) }
        }
        val (_, feed) = openFeed(backend)
        // Each settle pass scrolls another 2,000 pixels. The test passes once a new-contest cell
        // comes into view, and none of the thirty added notifications is one.
        assertTrue(AppDriver.settle { feed.scrollBy(0, 2_000); AppDriver.find(feed) { it is AINewContestNotification } != null })
    }

    @Test
    fun theNextPageAfterAPauseAddsToTheShownOnes() {
        backend.edit {
            repeat(30) { notifications += Notification(newId(), "u1", "u3", "action_follower", JsonObject(), now() - 60_000L * it) }
        }
        val (main, feed) = openFeed(backend)
        // The row count before the pause, so the list must grow past it after resuming.
        val firstPage = feed.adapter!!.itemCount
        // Pauses and resumes the main screen with the feed open. A reload that only showed the
        // first page again would not raise itemCount above firstPage.
        Instrumentation().apply { callActivityOnPause(main); callActivityOnResume(main) }
        assertTrue(AppDriver.settle { feed.scrollBy(0, 2_000); feed.adapter!!.itemCount > firstPage })
    }

    @Test
    fun aNotificationTenDaysOldSaysTenDays() {
        // 10 × 86,400,000 ms is ten days. The extra 60,000 ms keeps the age one minute past that
        // mark rather than on it.
        backend.edit { notifications += Notification(newId(), "u1", "u3", "action_follower", JsonObject(), now() - 10 * 86_400_000L - 60_000L) }
        val (main, feed) = openFeed(backend)
        assertTrue(AppDriver.settle { feed.scrollBy(0, 200); AppDriver.shows(main, "10 days") })
    }

    @Test
    fun followBackFollowsTheSender() {
        val (_, feed) = openFeed(backend)
        cell<AIFollowNotification>(feed).findViewById<View>(R.id.notification_container_action_2).performClick()
        // backend.edit is also how the stub's state is read here. settle retries until u3 is among
        // Alice's follows.
        assertTrue(AppDriver.settle { backend.edit { "u3" in userByEmail("alice@example.com")!!.follows } })
    }

    @Test
    fun sayThanksThanksTheSender() {
        val (_, feed) = openFeed(backend)
        AppDriver.find(cell<AIHeartsNotification>(feed)) { it is AIThankYouView }!!.performClick()
        // Holds only if the first hearts cell belongs to notification n2, whose isGrateful the
        // thank-you tap must set.
        assertTrue(AppDriver.settle { backend.edit { notifications.first { it.id == "n2" }.isGrateful } })
    }

    @Test
    fun aFinalistSharesTheirPhotoFromTheNotification() {
        val (main, feed) = openFeed(backend)
        val share = AppDriver.find(cell<AIUserFinalistNotification>(feed)) { it is AIShareView }!!
        assertTrue(share.findViewById<View>(R.id.share_view_icon).isShown)
        share.performClick()
        var chooser: Intent? = null
        // Polls the activity's started intents until the share tap has started one.
        assertTrue(AppDriver.settle { chooser = shadowOf(main).nextStartedActivity; chooser != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser carries the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT holds
        // the link. The text is also the assertion message, so a failure shows it.
        val text = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "${backend.url}share/media?share=voteTopFinals" in text)
    }
}
