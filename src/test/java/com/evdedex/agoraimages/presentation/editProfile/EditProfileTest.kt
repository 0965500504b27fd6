/*
 * Tests edit profile against the BackendRule stub: saving fields, a new picture, validation
 * messages, changing the account email, resending the verification email and verifying a phone
 * number by SMS code. Every test enters through openEditProfile, which opens the user's own
 * profile and waits for the username. The email and phone tests go on through openEditEmail or
 * askToVerify. Results are checked on screen, through messages and dialogs, and in the stub
 * through backend.edit, with accounts u1, u3 and u4.
 */
package com.evdedex.agoraimages.presentation.editProfile

import android.view.View
import android.widget.EditText
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.profile.ProfileSteps
import com.evdedex.agoraimages.presentation.profile.ProfileSteps.press
import com.evdedex.agoraimages.presentation.profile.ProfileSteps.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Edit profile: fields, picture, account email, verification email and phone number. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /** The edit-profile screen of [email]'s user, opened from the profile's Edit profile button. */
    private fun openEditProfile(email: String): BaseNavigationActivity {
        val main = ProfileSteps.openOwnProfile(backend, email)
        main.findViewById<View>(R.id.fragment_profile_edit_profile_btn).performClick()
        // The username read from the stub is the awaited text, so the form has been filled from
        // the backend before the test goes on.
        val username = backend.edit { userByEmail(email)!!.username }
        assertTrue(AppDriver.settle { AppDriver.shows(main, username) })
        return main
    }

    private fun showsSoon(main: BaseNavigationActivity, text: String) = AppDriver.settle { AppDriver.shows(main, text) }

    @Test
    fun changedFieldsAreSavedAndTheScreenCloses() {
        val main = openEditProfile("alice@example.com")
        val root = main.window.decorView
        type(root, R.id.fragment_edit_profile_name_et, "Alice Marques")
        type(root, R.id.fragment_edit_profile_bio_et, "Night walks")
        AppDriver.click(root, main.getString(R.string.Save_Changes))
        assertTrue(AppDriver.settle { backend.edit { user("u1")!!.name == "Alice Marques" && user("u1")!!.biography == "Night walks" } })
        // The save button no longer being found means the screen closed after saving.
        assertTrue(AppDriver.settle { AppDriver.find(root) { it.id == R.id.fragment_edit_profile_save_changes_button } == null })
    }

    @Test
    fun aNewPictureIsUploaded() {
        val main = openEditProfile("alice@example.com")
        ProfileSteps.tap(main, R.id.fragment_edit_profile_user_picture_iv)
        ProfileSteps.pick(main, ProfileSteps.photo())
        // The stub stores the uploaded picture under a name beginning with avatar-u1-.
        assertTrue(AppDriver.settle { backend.edit { user("u1")!!.profileImage!!.startsWith("avatar-u1-") } })
    }

    @Test
    fun emptyOrTakenUsernameAndInvalidWebsiteAreRefusedWithAMessage() {
        val main = openEditProfile("alice@example.com")
        val root = main.window.decorView
        val save = main.getString(R.string.Save_Changes)
        // Three invalid states are tried in order, each fixed before the next: an empty username,
        // then a website that is not a URL, then the username of another existing account.
        type(root, R.id.fragment_edit_profile_username_et, "")
        AppDriver.click(root, save)
        assertTrue(showsSoon(main, main.getString(R.string.Generic_Username_Mandatory)))
        type(root, R.id.fragment_edit_profile_username_et, "alice")
        type(root, R.id.fragment_edit_profile_website_et, "not a web address")
        AppDriver.click(root, save)
        assertTrue(showsSoon(main, main.getString(R.string.EditProfile_ValidUrl)))
        type(root, R.id.fragment_edit_profile_website_et, "https://alice.example.com")
        type(root, R.id.fragment_edit_profile_username_et, "bruno")
        AppDriver.click(root, save)
        assertTrue(showsSoon(main, main.getString(R.string.error_user_10007)))
        // After all three refusals the stored username is still alice and Save still shows, so the
        // screen stayed open.
        assertEquals("alice", backend.edit { user("u1")!!.username })
        assertTrue(AppDriver.shows(main, save))
    }

    /** From edit profile, focusing the email field opens the account email screen. */
    private fun openEditEmail(): BaseNavigationActivity {
        val main = openEditProfile("alice@example.com")
        val root = main.window.decorView
        // The email row wraps an EditText; focusing it opens the account email screen, which is
        // recognised by its email field.
        AppDriver.find(AppDriver.find(root) { it.id == R.id.fragment_edit_profile_email_tv }!!) { it is EditText }!!.requestFocus()
        assertTrue(AppDriver.settle { AppDriver.find(root) { it.id == R.id.fragment_edit_email_email_tv } != null })
        return main
    }

    @Test
    fun theAccountEmailIsChangedAndAwaitsVerification() {
        val main = openEditEmail()
        val root = main.window.decorView
        type(root, R.id.fragment_edit_email_email_tv, "alice.martin@example.com")
        type(root, R.id.fragment_edit_email_confirm_email_tv, "alice.martin@example.com")
        press(root, R.id.fragment_edit_email_button)
        assertTrue(AppDriver.settle { backend.edit { user("u1")!!.email == "alice.martin@example.com" } })
        // The new email is stored with status PENDING, and a dialog with the popup title confirms
        // the change.
        assertEquals("PENDING", backend.edit { user("u1")!!.emailStatus })
        val title = main.getString(R.string.EditAccountEmail_Popup_Title)
        assertTrue(AppDriver.settle { ShadowDialog.getLatestDialog()?.let { AppDriver.visibleTexts(it.window!!.decorView).contains(title) } == true })
    }

    @Test
    fun anInvalidOrMismatchedEmailIsRefused() {
        val main = openEditEmail()
        val root = main.window.decorView
        // Both fields hold the same invalid address, so the invalid-email message shows rather
        // than a mismatch.
        type(root, R.id.fragment_edit_email_email_tv, "alice.martin@")
        type(root, R.id.fragment_edit_email_confirm_email_tv, "alice.martin@")
        press(root, R.id.fragment_edit_email_button)
        assertTrue(showsSoon(main, main.getString(R.string.Login_Error_InvalidEmail)))
        // Only the first field is corrected, so the two now differ and the mismatch message
        // follows.
        type(root, R.id.fragment_edit_email_email_tv, "alice.martin@example.com")
        press(root, R.id.fragment_edit_email_button)
        assertTrue(showsSoon(main, main.getString(R.string.Error_EmaislDontMatch)))
        // A pause before checking that the stored email is unchanged, so any late request has time
        // to land.
        AppDriver.settle(500)
        assertEquals("alice@example.com", backend.edit { user("u1")!!.email })
    }

    @Test
    fun theVerificationEmailIsSentAgain() {
        val main = openEditProfile("carla@example.com")
        // User u3's current email token; resending must replace it.
        val before = backend.edit { emailTokens["u3"] }
        AppDriver.click(main.window.decorView, main.getString(R.string.Vote_EmailNotVerified_Popup_Button_ResendVerificationEmail))
        assertTrue(AppDriver.settle { backend.edit { emailTokens["u3"] != before } })
        // After sending, the verification button is no longer clickable.
        assertFalse(AppDriver.find(main.window.decorView) { it.id == R.id.fragment_verification_button }!!.isClickable)
    }

    /** Opens the phone screen from edit profile and asks to verify [number] (the locale's prefix comes first). */
    private fun askToVerify(main: BaseNavigationActivity, number: String) {
        val root = main.window.decorView
        // Clicking the EditText inside the number row opens the phone screen, recognised by its
        // confirmation field.
        AppDriver.find(AppDriver.find(root) { it.id == R.id.fragment_edit_profile_number_et }!!) { it is EditText }!!.performClick()
        assertTrue(AppDriver.settle { AppDriver.find(root) { it.id == R.id.edit_phone_number_confirm } != null })
        // The number row and the confirmation row each wrap their own ai_phone_number_value field,
        // so the same number is typed inside each.
        for (field in listOf(R.id.edit_phone_number, R.id.edit_phone_number_confirm))
            type(AppDriver.find(root) { it.id == field }!!, R.id.ai_phone_number_value, number)
        press(root, R.id.edit_phone_number_save_btn)
    }

    private fun enterCode(main: BaseNavigationActivity, code: String) {
        // The code is set directly and no button is pressed, so entering it alone must start the
        // check.
        assertTrue(AppDriver.settle { AppDriver.find(main.window.decorView) { it.id == R.id.verify_phone_sms_code_view } != null })
        (AppDriver.find(main.window.decorView) { it.id == R.id.verify_phone_sms_code_view } as EditText).setText(code)
    }

    @Test
    fun aPhoneNumberIsVerifiedWithTheCodeSent() {
        val main = openEditProfile("dario@example.com")
        askToVerify(main, "2025550123")
        // The code is taken from the stub's phone check for u4 once one exists.
        assertTrue(AppDriver.settle { backend.edit { phoneChecks.values.any { it.userId == "u4" } } })
        enterCode(main, backend.edit { phoneChecks.values.first { it.userId == "u4" }.code })
        assertTrue(AppDriver.settle { backend.edit { user("u4")!!.phoneStatus == "VERIFIED" } })
        // The ten digits typed are stored with the locale's +1 prefix: 2025550123 becomes
        // +12025550123.
        assertEquals("+12025550123", backend.edit { user("u4")!!.phone })
        assertTrue(showsSoon(main, main.getString(R.string.VerifyPhone_Verified)))
    }

    @Test
    fun anInvalidNumberIsRefusedBeforeAnyCodeIsSent() {
        val main = openEditProfile("dario@example.com")
        // The five-digit number is refused with the valid-number message, and the stub holds no
        // phone check at all.
        askToVerify(main, "55501")
        assertTrue(showsSoon(main, main.getString(R.string.VerifyPhone_ValidNumber)))
        assertTrue(backend.edit { phoneChecks.isEmpty() })
    }

    @Test
    fun aWrongCodeIsRefusedAndThePhoneStaysUnverified() {
        val main = openEditProfile("dario@example.com")
        askToVerify(main, "2025550123")
        assertTrue(AppDriver.settle { backend.edit { phoneChecks.values.any { it.userId == "u4" } } })
        val right = backend.edit { phoneChecks.values.first { it.userId == "u4" }.code }
        // Picks whichever of 1111 and 2222 differs from the real code, so the code entered is
        // always wrong.
        enterCode(main, if (right == "1111") "2222" else "1111")
        assertTrue(showsSoon(main, main.getString(R.string.VerifyPhone_InvalidCode)))
        assertNotEquals("VERIFIED", backend.edit { user("u4")!!.phoneStatus })
    }
}
