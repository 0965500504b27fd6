/*
 * Drives the Awards tab of the main screen through Robolectric against the BackendRule stub, with
 * one test per job: listing contests per page, a contest's screen in its various states, voting,
 * guessing the winner, taking part, a deep link to a phase and sharing. Most tests call start to
 * log in and open the tab, then openContest or openVotingRound to reach a ContestDetailFragment.
 * They then assert on the visible texts and on the stub's data, read through backend.edit. The
 * views helper walks the visible view tree and serves titlesListed, openContest and the share
 * test. Balances are 120 credits for the default account and 30 or 5 for the others used.
 */
package com.evdedex.agoraimages.presentation.contests

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.Screens
import com.evdedex.agoraimages.backendstub.Vote
import com.evdedex.agoraimages.customviews.AIShareView
import com.evdedex.agoraimages.customviews.AITabView
import com.evdedex.agoraimages.customviews.AIGuessView
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.adapter.ContestsAdapter
import com.evdedex.agoraimages.presentation.contests.detail.ContestDetailFragment
import com.evdedex.agoraimages.presentation.contests.detail.photos.ContestPhasesFragment
import com.evdedex.agoraimages.presentation.credits.purchase.GetCreditsPurchaseFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.guess.GuessTheWinnerActivity
import com.evdedex.agoraimages.presentation.medialist.MediaListFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.upload.UploadActivity
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Awards tab: contest lists, a contest's screen, voting, guessing, taking part, phase links and sharing. */
@RunWith(RobolectricTestRunner::class)
class ContestJobsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub
    /**
     * Set by start, so any test that touches main or root must call start first;
     * aLinkToAPhaseListsItsMedias replaces it with a newly launched activity.
     */
    private lateinit var main: BaseNavigationActivity
    private val root get() = main.window.decorView

    /**
     * Logs in as the given account, or the default one, waits for the main activity and taps the
     * Awards container; the result is non-null-asserted, so a failed start throws here.
     */
    private fun start(email: String = "alice@example.com") {
        AppDriver.logIn(backend, email)
        main = AppDriver.startToMain()!!
        main.findViewById<View>(R.id.contest_container).performClick()
    }

    /**
     * Walks depth-first, parent before children, and collects every view of the type that isShown;
     * isShown also needs every ancestor visible, so nothing under a hidden container is returned
     * even though the walk still descends into it.
     */
    private fun <T : View> views(under: View, type: Class<T>): List<T> =
        (if (type.isInstance(under) && under.isShown) listOf(type.cast(under)!!) else emptyList()) +
            ((under as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * Flattens the titles of every visible ContestsAdapter in view-tree order; used both as a wait
     * condition and in failure messages.
     */
    private fun titlesListed(): List<String> =
        views(root, RecyclerView::class.java).mapNotNull { it.adapter as? ContestsAdapter }.flatMap { a -> a.contestList.map { it.title } }

    /** Taps the card of the contest titled [title] on the Awards page [tab] and waits for its screen. */
    private fun openContest(tab: Int, title: String): View {
        main.findViewById<AITabView>(R.id.fragment_requests_tab_layout).getTabView().getTabAt(tab)!!.select()
        var list: RecyclerView? = null
        AppDriver.settle {
            // Assigned inside the wait so that the found list outlives it; if none appears, the
            // settle result is ignored and the null list raises the AssertionError below, which
            // lists the titles seen.
            list = views(root, RecyclerView::class.java).firstOrNull { rv -> (rv.adapter as? ContestsAdapter)?.contestList?.any { it.title == title } == true }
            list != null
        }
        val rv = list ?: throw AssertionError("no card for $title among ${titlesListed()}")
        val position = (rv.adapter as ContestsAdapter).contestList.indexOfFirst { it.title == title }
        // Rows are bound only around the scrolled position, so the holder is awaited before its
        // card is clicked.
        rv.scrollToPosition(position)
        AppDriver.settle { rv.findViewHolderForAdapterPosition(position) != null }
        // The click goes to the card's parent layout; the detail fragment is then awaited as the
        // top screen and its view is returned.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.custom_short_request_parent_layout).performClick()
        return Screens.waitTop<ContestDetailFragment>(main).requireView()
    }

    /**
     * isShown is false both for a hidden button and for one under a hidden container, so either
     * case reads as not shown.
     */
    private fun participateShown(detail: View) = detail.findViewById<View>(R.id.fragment_contest_detail_participate_button).isShown

    /** Opens City at night, whose first voting round runs, and waits for its list. */
    private fun openVotingRound(): View {
        // Page index 1 lists City at night; Neon rain is one entry of its round, and on failure
        // every text on the screen is dumped.
        val detail = openContest(1, "City at night")
        assertTrue(Screens.texts(detail).toString(), Screens.waitText(detail, "Neon rain"))
        return detail
    }

    /**
     * Reads from the stub the media ids that the user voted in phase p-vote-2, in stored order;
     * the votes sit in the second element of the phase pair.
     */
    private fun votes(userId: String) = backend.edit { phase("p-vote-2")!!.second.votes.filter { it.userId == userId }.map { it.mediaId } }

    @Test
    fun eachAwardsPageListsItsContests() {
        start()
        // The default pages together must list all six titles; containsAll ignores their order and
        // any extra titles.
        assertTrue(AppDriver.settle { titlesListed().containsAll(listOf("Autumn colours", "Doors of the city", "Green spaces", "City at night", "Sea and sky", "Hands at work")) })
        main.findViewById<AITabView>(R.id.fragment_requests_tab_layout).getTabView().getTabAt(2)!!.select()
        // Page index 2 holds finished contests such as Portraits, which the first page does not
        // list.
        assertTrue(titlesListed().toString(), AppDriver.settle { "Portraits" in titlesListed() })
    }

    @Test
    fun aContestBeingVotedShowsItsRoundAndNoParticipateButton() {
        start()
        val detail = openVotingRound()
        // The counters read round 1 of 2 and 0 of 3 votes for the default account.
        assertTrue(Screens.texts(detail).containsAll(listOf("City at night", "ROUND", "1/2", "VOTES", "0/3")))
        assertTrue(AppDriver.settle { !participateShown(detail) })
    }

    @Test
    fun aRefreshedRoundListsItsMediasOnce() {
        start()
        openVotingRound()
        // Two refresh events in a row; afterwards each ContestPhasesFragment must still hold a
        // single media list rather than one per refresh.
        repeat(2) { RxBus.publish(Any(), EventIDs.REFRESH_AWARD.id) }
        AppDriver.settle(1_000)
        // Recurses through child fragment managers, so phase fragments nested at any depth are
        // found.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val lists = all(main.supportFragmentManager).filterIsInstance<ContestPhasesFragment>()
            .map { phase -> phase.childFragmentManager.fragments.count { it is MediaListFragment } }
        // The largest count over all phase fragments must be exactly 1: a stacked second list
        // gives 2, and no phase fragment at all fails the check as well.
        assertEquals(1, lists.max())
    }

    @Test
    fun aContestInReviewShowsNoParticipateButton() {
        start()
        val detail = openContest(0, "Green spaces")
        // "1 photos" is the entry count as the screen prints it; waiting for it proves the contest
        // loaded before the button is checked.
        assertTrue(Screens.waitText(detail, "1 photos"))
        assertTrue(AppDriver.settle { !participateShown(detail) })
    }

    @Test
    fun aFinishedContestShowsItsRanking() {
        start()
        val detail = openContest(2, "Portraits")
        assertTrue(Screens.texts(detail).toString(), Screens.waitText(detail, "Grandmother"))
        assertTrue(Screens.texts(detail).contains("Position 1"))
        // Not wrapped in a wait: once the ranking has shown, the button must already be hidden.
        assertFalse(participateShown(detail))
    }

    @Test
    fun theParticipantsTabOpensTheTappedEntry() {
        start()
        val detail = openContest(0, "Doors of the city")
        // single() requires exactly one GalleryFragment under the top screen and throws otherwise.
        val gallery = Screens.top(main)!!.childFragmentManager.fragments.filterIsInstance<GalleryFragment>().single().getRecyclerView()
        // A header row, then the entries, newest first.
        assertTrue(AppDriver.settle { gallery.childCount == 3 })
        // Child 0 is the header, so child 2 is the second entry: the older one, Red door.
        gallery.getChildAt(2).performClick()
        val list = Screens.waitTop<MediaListScreenFragment>(main).requireView()
        assertTrue(Screens.waitText(list, "Red door"))
        // first() returns whichever of the two titles comes earlier in the list's texts, so the
        // list must begin at the tapped entry rather than at the newest one.
        assertEquals("Red door", Screens.texts(list).first { it == "Red door" || it == "Blue hour" })
    }

    @Test
    fun votingCountsTheVote() {
        // Dario voted once in this round, not for Neon rain (alice's).
        start("dario@example.com")
        val detail = openVotingRound()
        AppDriver.click(detail, "Vote 0/1")
        // User u4 starts with one vote in this round, m9; the tap adds m8, giving the list m9, m8
        // and a counter of 2/3.
        assertTrue(AppDriver.settle { votes("u4") == listOf("m9", "m8") })
        assertTrue(Screens.texts(detail).toString(), Screens.waitText(detail, "2/3"))
    }

    @Test
    fun votingAMediaAlreadyVotedSaysSo() {
        start("dario@example.com")
        val detail = openVotingRound()
        // The same user voted it from another device meanwhile.
        backend.edit { phase("p-vote-2")!!.second.votes += Vote(99, "u4", "m8", System.currentTimeMillis()) }
        AppDriver.click(detail, "Vote 0/1")
        assertTrue(Screens.waitText(root, main.getString(R.string.error_media_already_voted)))
        // Only the injected vote is present, so the refused tap added nothing.
        assertEquals(listOf("m9", "m8"), votes("u4"))
    }

    @Test
    fun votingWithAnUnverifiedEmailAsksToVerifyIt() {
        backend.edit { userByEmail("dario@example.com")!!.emailStatus = "PENDING" }
        start("dario@example.com")
        val detail = openVotingRound()
        AppDriver.click(detail, "Vote 0/1")
        Screens.waitDialog(main.getString(R.string.Vote_EmailNotVerified_Popup_Title))
        // The vote list still holds only m9, so the dialog came instead of a vote.
        assertEquals(listOf("m9"), votes("u4"))
    }

    /** Taps Guess on the first finalist and follows to the guess screen, with the balance loaded. */
    private fun openGuess(credits: String): View {
        val detail = openVotingRound()
        AppDriver.click(detail, "Guess")
        val guess = AppDriver.follow(main)
        // The guess screen is a separate activity, reached by following the one the main activity
        // started.
        assertTrue("opened $guess", guess is GuessTheWinnerActivity)
        val groot = guess!!.window.decorView
        // credits is the balance text expected on the guess screen; waiting for it ensures the
        // wallet loaded before any guess is made.
        assertTrue(Screens.texts(groot).toString(), Screens.waitText(groot, credits))
        return groot
    }

    /**
     * The button text begins with "Guess now" and goes on with more, so it is matched by prefix.
     */
    private fun guessNow(groot: View) = AppDriver.click(groot, Screens.texts(groot).first { it.startsWith("Guess now") })

    private fun confirm(title: String) {
        // Waits for the dialog with this title and presses its positive button; the cast requires
        // an AppCompat AlertDialog.
        val dialog = Screens.waitDialog(title)
        (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun guessingTheWinnerSavesTheGuess() {
        start()
        val groot = openGuess("120")
        guessNow(groot)
        confirm(main.getString(R.string.Guess_ConfirmPopup_Title))
        // The stub must record a guess on m8 for u1, the first finalist.
        assertTrue(AppDriver.settle { backend.edit { contest("c-vote")!!.guesses["u1"]?.mediaId } == "m8" })
    }

    @Test
    fun guessingForMoreCreditsThanTheBalanceIsRefused() {
        start("dario@example.com")
        val groot = openGuess("30")
        // With a balance of 30, switching on the 50-credit option makes the stake exceed it, so
        // Guess now must show the not-enough-credits dialog and no guess is stored.
        val option = views(groot, AIGuessView::class.java).single { "50 credits" in Screens.texts(it) }
        option.findViewById<View>(R.id.ai_guess_view_switch).performClick()
        guessNow(groot)
        Screens.waitDialog(main.getString(R.string.Guess_NotEnoughCredits_Popup_Title))
        assertTrue(backend.edit { contest("c-vote")!!.guesses.isEmpty() })
    }

    @Test
    fun guessingWithAnUnverifiedEmailAsksToVerifyTheAccount() {
        start("carla@example.com")
        val groot = openGuess("5")
        guessNow(groot)
        confirm(main.getString(R.string.Guess_ConfirmPopup_Title))
        // This account passes the confirmation first; only then does the verify-account dialog
        // show, and still no guess is stored.
        Screens.waitDialog(main.getString(R.string.Verify_VerifyYourAccount))
        assertTrue(backend.edit { contest("c-vote")!!.guesses.isEmpty() })
    }

    @Test
    fun participatingOpensTheUploadForTheContest() {
        start()
        val detail = openContest(0, "Doors of the city")
        // 120 credits cover the price of 10, so the tap starts UploadActivity; the wait makes sure
        // the balance is stored before the tap.
        assertTrue(AppDriver.settle { UserPrefs.getInstance(main).getCredits() == 120 })
        AppDriver.click(detail, "Participate for 10 credits")
        val upload = shadowOf(main).nextStartedActivity
        assertEquals(UploadActivity::class.java.name, upload?.component?.className)
    }

    @Test
    fun participatingWithoutEnoughCreditsOpensTheCreditsScreen() {
        start("carla@example.com")
        val detail = openContest(0, "Doors of the city")
        // With 5 credits, below the price of 10, the same tap opens Get Credits inside the main
        // activity and starts no other activity, so nextStartedActivity is null.
        assertTrue(AppDriver.settle { UserPrefs.getInstance(main).getCredits() == 5 })
        AppDriver.click(detail, "Participate for 10 credits")
        Screens.waitTop<GetCreditsPurchaseFragment>(main)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aLinkToAPhaseListsItsMedias() {
        start()
        // The extras name contest c-vote and phase p-vote-2; launching the navigation activity
        // with them must open that phase's media list directly.
        val intent = Intent().putExtra("contestId", "c-vote").putExtra("phaseId", "p-vote-2")
        main = AppDriver.launch(BaseNavigationActivity::class.java, intent).get()
        val list = Screens.waitTop<MediaListScreenFragment>(main).requireView()
        val round = listOf("Neon rain", "Taxi queue", "Rooftops", "Last metro")
        // Any one of the four round titles is enough, since which rows are on screen depends on
        // the list's layout.
        assertTrue(Screens.texts(list).toString(), AppDriver.settle { Screens.texts(list).any { it in round } })
    }

    @Test
    fun sharingAContestSharesItsPage() {
        start()
        var card: View? = null
        AppDriver.settle {
            // Looks through every visible contest list for a bound row of Doors of the city; while
            // no row is laid out there is no holder and the wait goes on.
            card = views(root, RecyclerView::class.java).firstNotNullOfOrNull { rv ->
                val position = (rv.adapter as? ContestsAdapter)?.contestList?.indexOfFirst { it.title == "Doors of the city" } ?: -1
                rv.findViewHolderForAdapterPosition(position)?.itemView
            }
            card != null
        }
        // The card must contain exactly one visible share view.
        views(card!!, AIShareView::class.java).single().performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        // The chooser wraps the real send intent in EXTRA_INTENT; its text must hold the backend's
        // base URL followed by pages/rules.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(text, text!!.contains("${backend.url}pages/rules"))
    }
}
