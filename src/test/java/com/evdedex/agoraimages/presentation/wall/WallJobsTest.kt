/*
 * Starts the main screen under Robolectric against BackendRule's stub, after AppDriver.logIn for
 * alice has run before every test. It then checks the wall through the texts on screen: the
 * default feed, the following tab, the credits counter that leads to the purchase screen, and the
 * logo that leads to a profile.
 */
package com.evdedex.agoraimages.presentation.wall

import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.Screens
import com.evdedex.agoraimages.customviews.AITabView
import com.evdedex.agoraimages.presentation.credits.purchase.GetCreditsPurchaseFragment
import com.evdedex.agoraimages.presentation.profile.container.ProfileFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wall tab: its two feeds and its toolbar. */
@RunWith(RobolectricTestRunner::class)
class WallJobsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    @Before
    fun logIn() = AppDriver.logIn(backend, "alice@example.com")

    @Test
    fun thePoweredFeedShowsPoweredMedias() {
        val root = AppDriver.startToMain()!!.window.decorView
        // The texts found on screen are the failure message, so a miss shows what the wall held
        // instead.
        assertTrue(Screens.texts(root).toString(), Screens.waitText(root, "Harbour lights"))
        // This check has no wait of its own, so the text must already be present once the title
        // is.
        assertTrue(Screens.texts(root).contains("Powered by alice"))
    }

    @Test
    fun theFollowingFeedShowsWhatFollowedUsersPosted() {
        val main = AppDriver.startToMain()!!
        val root = main.window.decorView
        // Picks the tab by the container's TAB_FOLLOWING index; the !! fails the test if there is
        // no tab at that index.
        main.findViewById<AITabView>(R.id.fragment_galleries_tab_layout).getTabView().getTabAt(WallContainerFragment.TAB_FOLLOWING)!!.select()
        // Red door is bruno's newest, never powered: only the following feed has it.
        assertTrue(Screens.texts(root).toString(), Screens.waitText(root, "Red door"))
    }

    @Test
    fun theCreditsCounterShowsTheBalanceAndOpensTheCreditsScreen() {
        val main = AppDriver.startToMain()!!
        val root = main.window.decorView
        assertTrue(Screens.texts(root).toString(), Screens.waitText(root, "120"))
        Screens.tap(root, "120")
        Screens.waitTop<GetCreditsPurchaseFragment>(main)
    }

    @Test
    fun theLogoOpensTheOfficialProfile() {
        val main = AppDriver.startToMain()!!
        main.findViewById<android.view.View>(R.id.fragment_wall_top_imageview).performClick()
        val profile = Screens.waitTop<ProfileFragment>(main)
        // Texts are read from the profile fragment's own view, not the window, so the name must
        // appear inside the profile; requireView throws if the fragment has no view.
        assertTrue(Screens.texts(profile.requireView()).toString(), Screens.waitText(profile.requireView(), "Photo Contest"))
    }
}
