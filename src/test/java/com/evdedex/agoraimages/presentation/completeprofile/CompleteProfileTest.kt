/*
 * Checks one flow end to end under Robolectric against the BackendRule stub. A user whose name was
 * cleared logs in, opens the second contest card on the Awards tab, taps Participate, picks a
 * photo, accepts the terms and presses upload. The upload screen then hands over to
 * CompleteProfileActivity, which must show only the missing name field. Once the name is typed and
 * sent, the upload screen finishes. The last assertions read the stub directly: the name is
 * stored, and exactly one new media of user u4 belongs to contest c-part.
 */
package com.evdedex.agoraimages.presentation.completeprofile

import android.view.View
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.presentation.profile.ProfileSteps
import com.evdedex.agoraimages.presentation.profile.ProfileSteps.press
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A contest upload by a user with no name first asks for it, then goes on. */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    @Test
    fun aContestUploadWaitsForTheMissingNameAndThenGoesOn() {
        // Clearing the name in the stub before login is what makes the upload stop for profile
        // completion; the email stays set, which is why the form later hides the email field.
        backend.edit { userByEmail("dario@example.com")!!.name = null }
        AppDriver.logIn(backend, "dario@example.com")
        val main = AppDriver.startToMain()!!
        main.findViewById<View>(R.id.contest_container).performClick()
        // A lambda rather than a value, so each wait looks the list up again under the decor view
        // instead of holding a list that may not exist yet.
        val contests = { ProfileSteps.lists(main.window.decorView, R.id.fragment_contests_base_list_rv).firstOrNull() }
        assertTrue(AppDriver.settle { contests()?.adapter?.itemCount == 3 })
        contests()!!.scrollToPosition(1)
        // A row's view holder can be read only once it is bound, hence the scroll to position 1
        // followed by this wait.
        assertTrue(AppDriver.settle { contests()!!.findViewHolderForAdapterPosition(1) != null })
        val card = contests()!!.findViewHolderForAdapterPosition(1)!!.itemView
        // The card is tapped through its first descendant that has a click listener, whichever
        // view that is.
        AppDriver.find(card) { it.hasOnClickListeners() }!!.performClick()
        // The detail has its contest (the price shows) and the balance from the wallet, so the tap doesn't open Get Credits.
        assertTrue(AppDriver.settle { AppDriver.shows(main, "Participate for 10 credits") && UserPrefs.getInstance(main).getCredits() == 30 })
        press(main.window.decorView, R.id.fragment_contest_detail_participate_button)
        val upload = AppDriver.follow(main)!!
        AppDriver.settle(300)
        ProfileSteps.pick(upload, ProfileSteps.photo())
        AppDriver.click(upload.window.decorView, upload.getString(R.string.TermsAndConditions_CheckBox))
        press(upload.window.decorView, R.id.fragment_upload_progress_button)
        ProfileSteps.answer(upload, CompleteProfileActivity::class.java) { complete ->
            // Once Dario's profile has loaded, the form asks only for what is missing: his email is there.
            val shown = { id: Int -> AppDriver.find(complete.window.decorView) { it.id == id } != null }
            assertTrue(AppDriver.settle { shown(R.id.fragment_complete_profile_name) && !shown(R.id.fragment_complete_profile_email) })
            ProfileSteps.type(complete.window.decorView, R.id.fragment_complete_profile_name, "Dario Rossi")
            press(complete.window.decorView, R.id.fragment_complete_profile_progress_button)
        }
        // The upload activity finishing means the flow went on after the profile was completed.
        assertTrue(AppDriver.settle { upload.isFinishing })
        assertEquals("Dario Rossi", backend.edit { user("u4")!!.name })
        // The filter keeps only ids of 36 characters, the length of a standard UUID string, so
        // media with ids of other lengths in the stub are not counted.
        assertEquals(listOf("c-part"), backend.edit { media.filter { it.authorId == "u4" && it.id.length == 36 }.map { it.contestId } })
    }
}
