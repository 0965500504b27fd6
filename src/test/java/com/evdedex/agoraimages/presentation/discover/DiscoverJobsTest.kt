/*
 * Exercises the Discover tab against the BackendRule stub. The @Before step logs in with the
 * default account and opens the tab, so every test starts there. Tests search through the
 * SearchView, switch result tabs and toggle the contest filter. They find the gallery or the user
 * list by walking the fragment tree with allFragments. Entries are recognised by title: Blue hour
 * belongs to Doors of the city, and Last metro is a finalist of the contest being voted.
 */
package com.evdedex.agoraimages.presentation.discover

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.ComposeDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.Screens
import com.evdedex.agoraimages.customviews.AITabView
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.contests.filterparticipants.FilterContestsFragment
import com.evdedex.agoraimages.presentation.gallery.GalleryFragment
import com.evdedex.agoraimages.presentation.medialist.MediaListScreenFragment
import com.evdedex.agoraimages.presentation.profile.userlist.UserListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Discover tab: contest participants and their filter, finalists, media and user search. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub
    private lateinit var main: BaseNavigationActivity
    private val root get() = main.window.decorView

    /**
     * Runs before every test, so main is always set when a test body starts.
     */
    @Before
    fun openDiscover() {
        AppDriver.logIn(backend, "alice@example.com")
        main = AppDriver.startToMain()!!
        main.findViewById<View>(R.id.discover_container).performClick()
    }

    /**
     * Sets the query and submits it in one call, as a search key press would.
     */
    private fun search(query: String) = main.findViewById<SearchView>(R.id.fragment_discover_search_view).setQuery(query, true)

    @Test
    fun allParticipantsShowsTheRunningContestsMedias() {
        // Blue hour is the newest entry of the one contest taking part now.
        assertTrue(Screens.texts(root).toString(), Screens.waitText(root, "Blue hour"))
    }

    @Test
    fun turningAContestOffInTheFilterHidesItsEntries() {
        assertTrue(Screens.waitText(root, "Blue hour"))
        main.findViewById<View>(R.id.fragment_discover_filter_contests).performClick()
        val filter = Screens.waitTop<FilterContestsFragment>(main).requireView()
        assertTrue(Screens.texts(filter).toString(), Screens.waitText(filter, "Doors of the city"))
        ComposeDriver.toggle(filter, "Doors of the city")
        filter.findViewById<View>(R.id.filter_contests_back).performClick()
        // Turning the contest off and going back must remove its entries; the test waits until
        // Blue hour leaves the root's texts.
        assertTrue(AppDriver.settle { "Blue hour" !in Screens.texts(root) })
    }

    @Test
    fun theSecondTabShowsContestFinalists() {
        main.findViewById<AITabView>(R.id.fragment_discover_tab_layout).getTabView().getTabAt(1)!!.select()
        // Last metro is a finalist of the contest being voted.
        assertTrue(Screens.texts(root).toString(), Screens.waitText(root, "Last metro"))
    }

    @Test
    fun searchingMediaListsTheTaggedOnesAndOpensTheTappedOne() {
        assertTrue(Screens.waitText(root, "Blue hour"))
        search("doors")
        // The query doors must give two results; the count is read from the adapter, not from
        // laid-out rows.
        val results = AppDriver.settle { topGallery()?.adapter?.itemCount == 2 }
        assertTrue("found ${topGallery()?.adapter?.itemCount}", results)
        // A second wait, whose result is not asserted, gives both rows time to lay out before
        // child 0 is tapped.
        AppDriver.settle(500) { topGallery()!!.childCount == 2 }
        topGallery()!!.getChildAt(0).performClick()
        val list = Screens.waitTop<MediaListScreenFragment>(main).requireView()
        assertTrue(Screens.texts(list).toString(), Screens.waitText(list, "Blue hour"))
    }

    @Test
    fun aMediaSearchWithNoResultsSaysSo() {
        search("qqzzx")
        val empty = main.getString(R.string.empty_view_search_text)
        assertTrue(Screens.texts(root).toString(), AppDriver.settle { AppDriver.visibleTexts(root).contains(empty) })
        // A missing gallery counts as zero items, so only the empty-search text decides the
        // outcome.
        assertEquals(0, topGallery()?.adapter?.itemCount ?: 0)
    }

    /**
     * Takes the first GalleryFragment in depth-first order over the whole fragment tree, whichever
     * screen it belongs to.
     */
    private fun topGallery(): RecyclerView? = allFragments().filterIsInstance<GalleryFragment>().firstOrNull()?.getRecyclerView()

    private fun allFragments(): List<Fragment> {
        // Lists a fragment before its children, recursing through child fragment managers.
        fun under(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::under)
        return main.supportFragmentManager.fragments.flatMap(::under)
    }

    @Test
    fun searchingPeopleListsTheMatchingUsers() {
        search("doors")
        assertTrue(Screens.waitText(root, "People"))
        // Index 3 of the results tabs is the people list; the People text showing marks the tabs
        // as ready.
        main.findViewById<AITabView>(R.id.fragment_discover_results_tab_layout).getTabView().getTabAt(3)!!.select()
        // Waits, without asserting, until some user list shows any text.
        AppDriver.settle { allFragments().any { it is UserListFragment && it.view?.let(Screens::texts)?.isNotEmpty() == true } }
        // single() throws unless exactly one UserListFragment exists.
        val users = allFragments().filterIsInstance<UserListFragment>().single().requireView()
        search("bru")
        // The same view is read after the second query, so the list must update in place; row
        // texts end with two spaces, which is why the strings match exactly.
        val found = AppDriver.settle { Screens.texts(users).let { "Bruno Costa  " in it && "Dario Rossi  " !in it } }
        assertTrue(Screens.texts(users).toString(), found)
    }
}
