/*
 * Checks Alice's own profile and the profiles reached from it against the backend stub's seed data
 * in Robolectric: header texts and counts, gallery sizes, the followers and following lists,
 * follow and unfollow, and the social links in a Compose view. Every test starts from
 * ProfileSteps.openOwnProfile. Gallery and user lists are read with lists(), which returns only
 * shown RecyclerViews in depth-first order, so indexes follow the page's order. Server state is
 * read through backend.edit, and what the app itself holds is read from Session.
 */
package com.evdedex.agoraimages.presentation.profile

import android.content.Intent
import android.view.View
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.presentation.profile.ProfileSteps.lists
import com.evdedex.agoraimages.presentation.profile.ProfileSteps.openOwnProfile
import com.evdedex.agoraimages.presentation.upload.UploadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Own and other profiles: header, galleries, followers and following, follow, social links. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /** The gallery sizes under [root], in page order (powered, then creations). */
    private fun gallerySizes(root: View) = lists(root, R.id.fragment_gallery_rv).map { it.adapter?.itemCount }

    @Test
    fun ownProfileShowsTheUserAndTheirCreations() {
        val main = openOwnProfile(backend, "alice@example.com")
        // Each expected text is also the assertion message, so a failure names the text that is
        // missing.
        for (text in listOf("Street and travel photography", "Lisbon", "420", "My creations (6)")) assertTrue(text, AppDriver.shows(main, text))
        // Counts Alice's active media straight from the stub, so the expected size follows the
        // seed data instead of a fixed number.
        val mine = backend.edit { media.count { it.authorId == "u1" && it.status == "ACTIVE" } }
        // Index 1 is the creations gallery, the second in page order. getOrNull gives null while
        // fewer than two galleries show, which keeps settle waiting.
        assertTrue(AppDriver.settle { gallerySizes(main.window.decorView).getOrNull(1) == mine })
    }

    @Test
    fun theOwnProfilesUploadIconShowsAndOpensTheUpload() {
        val main = openOwnProfile(backend, "alice@example.com")
        val upload = AppDriver.find(main.window.decorView) { it.id == R.id.view_navigation_bar_right_seconday_iv }!!
        // A zero width or height would mean the icon is in the tree but takes no space on screen.
        assertTrue(upload.width > 0 && upload.height > 0)
        upload.performClick()
        // The upload screen is started for a result, so it is read from the started-for-result
        // queue, not from the plain started activities.
        assertEquals(UploadActivity::class.java.name, shadowOf(main).nextStartedActivityForResult?.intent?.component?.className)
    }

    @Test
    fun mediaAProfilePoweredShowInItsPoweredTab() {
        val main = openOwnProfile(backend, "alice@example.com")
        assertTrue(AppDriver.shows(main, "Powered by me (1)"))
        // firstOrNull is the powered gallery, which must hold the one item its header counts.
        assertTrue(AppDriver.settle { gallerySizes(main.window.decorView).firstOrNull() == 1 })
    }

    @Test
    fun followersAndFollowingListTheRightPeople() {
        val main = openOwnProfile(backend, "alice@example.com")
        main.findViewById<View>(R.id.fragment_profile_user_followers_layout).performClick()
        // Maps each shown user list to its name texts. Names render with two trailing spaces, so
        // the endsWith filter keeps only them.
        val rows = { lists(main.window.decorView, R.id.user_list_recycler_view).map { AppDriver.visibleTexts(it).filter { t -> t.endsWith("  ") } } }
        // Waits for two lists of two names each. Both size checks must hold in the same pass.
        assertTrue(AppDriver.settle { rows().size == 2 && rows().all { it.size == 2 } })
        // The lists come in the order lists() returns them, depth first, and the names in the
        // order their rows show.
        assertEquals(listOf(listOf("Bruno Costa  ", "Carla Diaz  "), listOf("Bruno Costa  ", "Photo Contest  ")), rows())
        // No spinner is left turning over the lists once they show.
        assertNull(AppDriver.find(main.window.decorView) { it.id == R.id.fragment_users_loading && it.isShown })
    }

    @Test
    fun anotherProfileShowsTheirCreationsAndCanBeFollowedAndUnfollowed() {
        val main = openOwnProfile(backend, "alice@example.com")
        main.findViewById<View>(R.id.fragment_profile_user_followers_layout).performClick()
        assertTrue(AppDriver.settle { AppDriver.shows(main, "Carla Diaz  ") })
        AppDriver.click(main.window.decorView, "Carla Diaz  ")
        assertTrue(AppDriver.settle { AppDriver.shows(main, "Creations (4)") })
        // lastOrNull is the creations gallery, the last in page order, and it must hold the four
        // items the header counts.
        assertTrue(AppDriver.settle { gallerySizes(main.window.decorView).lastOrNull() == 4 })
        // The session's following count goes up with each follow, not only with the first.
        val following = { Session.getInstance().getProfileEntity().followingCount }
        val before = following()
        // A positive starting count means this follow is not Alice's first, which is the case the
        // comment above is about.
        assertTrue(before > 0)
        val follow = AppDriver.find(main.window.decorView) { it.id == R.id.fragment_profile_follow_btn }!!
        follow.performClick()
        assertTrue(AppDriver.settle { backend.edit { "u3" in user("u1")!!.follows } })
        // Checked as soon as the backend shows the follow, with no further wait.
        assertEquals(before + 1, following())
        // Lets the first follow settle for 500 ms before the same button is tapped again to
        // unfollow.
        AppDriver.settle(500)
        follow.performClick()
        assertTrue(AppDriver.settle { backend.edit { "u3" !in user("u1")!!.follows } })
        // Waits until the session count is back to its value before the follow.
        assertTrue(AppDriver.settle { following() == before })
    }

    @Test
    fun aRefusedFollowCanBeTappedAgain() {
        val main = openOwnProfile(backend, "alice@example.com")
        main.findViewById<View>(R.id.fragment_profile_user_followers_layout).performClick()
        assertTrue(AppDriver.settle { AppDriver.shows(main, "Carla Diaz  ") })
        AppDriver.click(main.window.decorView, "Carla Diaz  ")
        assertTrue(AppDriver.settle { AppDriver.shows(main, "Creations (4)") })
        // Takes user u3 out of the stub but keeps it, so the first follow tap is refused by the
        // backend.
        val carla = backend.edit { user("u3")!!.also { users.remove(it) } }
        val follow = AppDriver.find(main.window.decorView) { it.id == R.id.fragment_profile_follow_btn }!!
        follow.performClick()
        // Gives the refused request a full second to come back before the user is restored.
        AppDriver.settle(1_000)
        backend.edit { users += carla }
        follow.performClick()
        // With the user back, a second tap on the same button must reach the backend, so the
        // refusal must not leave the button unusable.
        assertTrue(AppDriver.settle { backend.edit { "u3" in user("u1")!!.follows } })
    }

    @Test
    fun socialLinksOpenInstagramAndTheWebsite() {
        val main = openOwnProfile(backend, "alice@example.com")
        val links = main.findViewById<View>(R.id.compose_view)
        // Waits until the Compose links view has been laid out with a width.
        assertTrue(AppDriver.settle { links.width > 0 })
        // Started intents are read from the application's shadow, not the activity's.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        fun tapAt(x: Float): Intent? {
            // Touches the links view at (x, 16) pixels in its own coordinates.
            AppDriver.touch(links, x, 16f)
            var started: Intent? = null
            AppDriver.settle { started = app.nextStartedActivity; started != null }
            return started
        }
        // x = 16 must hit the Instagram link and x = 60 the website, so where the links sit in the
        // row is part of what is checked.
        assertEquals("http://instagram.com/_u/alice.photos", tapAt(16f)?.dataString)
        assertEquals("https://alice.example.com", tapAt(60f)?.dataString)
        // Opening both links leaves the profile's activity running.
        assertFalse(main.isFinishing)
    }
}
