/*
 * Drives the welcome, login, signup, password recovery and logout flows through real views under
 * Robolectric, against a stub backend held by a JUnit rule. Each test then checks both the screen
 * it lands on and what the stub or Session now holds. The helpers form a chain: open starts as a
 * guest, reaches WelcomeActivity and stores it in welcome, and the other helpers all read welcome,
 * so open must run first in a test. Buttons and messages are matched by their string-resource
 * text, so a changed label breaks the match rather than the flow.
 */
package com.evdedex.agoraimages.presentation.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.backendstub.Recovery
import com.evdedex.agoraimages.backendstub.now
import com.evdedex.agoraimages.customviews.AICheckBox
import com.evdedex.agoraimages.customviews.AIEditTextEmail
import com.evdedex.agoraimages.customviews.buttons.AgoraButton
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.settings.openSettings
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraAccessAccountFragment
import com.evdedex.agoraimages.presentation.login.agoralogin.AgoraLoginSignupFragment
import com.evdedex.agoraimages.presentation.login.recoverpassword.RecoverPasswordFragment
import com.evdedex.agoraimages.presentation.login.welcome.WelcomeActivity
import com.evdedex.agoraimages.presentation.login.welcomeprofile.WelcomeProfileFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account jobs from the launcher: welcome, log in, sign up (email, Facebook, Google), recover password, log out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Kotlin needs the getter target so JUnit sees the rule on a property.
     */
    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter, so each use reads the rule's current stub and no value is captured when the test
     * instance is built.
     */
    private val backend get() = backendRule.stub
    /**
     * Set only by open; any helper that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var welcome: WelcomeActivity

    /** Starts as a guest, taps the Profile tab (which sends a guest to the welcome screen) and then [button]. */
    private fun open(button: Int): View {
        val main = AppDriver.startToMain()!!
        main.findViewById<View>(R.id.profile_container).performClick()
        welcome = AppDriver.follow(main) as WelcomeActivity
        // The welcome button is found by its label text anywhere in the window, so the tab it
        // opens depends on that label.
        tap(welcome.window.decorView, welcome.getString(button))
        return page()
    }

    /**
     * Takes the first ViewPager under the access fragment's view.
     */
    private fun pager() = AppDriver.find(access().requireView()) { it is ViewPager } as ViewPager

    /**
     * single() fails the test if zero or more than one access fragment is attached, for example
     * while a leaving one is still there.
     */
    private fun access() = welcome.supportFragmentManager.fragments.filterIsInstance<AgoraAccessAccountFragment>().single()

    /** The view of the tab page shown (signup or login). */
    private fun page(): View {
        // Item 0 is the signup tab and any other item is the login tab; opening Login puts the
        // pager at 1, as the first test asserts.
        val type = if (pager().currentItem == 0) "signup" else "login"
        // Both tab pages are AgoraLoginSignupFragment, told apart only by their "type" argument.
        return access().childFragmentManager.fragments.filterIsInstance<AgoraLoginSignupFragment>()
            .single { it.arguments?.getString("type") == type }.requireView()
    }

    /**
     * The id may point at a wrapper view, so the first EditText inside it is the field that gets
     * typed into.
     */
    private fun edit(root: View, id: Int) = AppDriver.find(root.findViewById(id)) { it is EditText } as EditText

    private fun type(root: View, id: Int, text: String) = edit(root, id).setText(text)

    private fun tap(root: View, text: String) {
        AppDriver.click(root, text)
        // Gives the click's work 300 ms of looper time before the next step.
        AppDriver.settle(300)
    }

    /**
     * Returns whether the text appeared within settle's wait; callers assert on it.
     */
    private fun shows(text: String) = AppDriver.settle { AppDriver.shows(welcome, text) }

    private fun logIn(email: String, password: String) {
        val page = open(R.string.Login_LogIn_Label)
        type(page, R.id.agora_fragment_login_email_edittext, email)
        type(page, R.id.agora_fragment_login_password_edittext, password)
        tap(page, welcome.getString(R.string.Login_LogIn_Label))
    }

    /** Fills step one of the signup tab, leaving the email field so that its availability is checked. */
    private fun signUpStepOne(email: String, password: String): View {
        val page = open(R.string.Login_SignUp_Label)
        type(page, R.id.agora_fragment_login_email_edittext, email)
        edit(page, R.id.agora_fragment_login_email_edittext).requestFocus()
        edit(page, R.id.agora_fragment_login_email_confirmation_edittext).requestFocus()
        val field = page.findViewById<AIEditTextEmail>(R.id.agora_fragment_login_email_edittext)
        // Waits up to three seconds for the availability check, but the result is not asserted, so
        // a taken email still carries on and the refusal shows after the tap.
        AppDriver.settle(3_000) { field.isAvailableEmail() }
        type(page, R.id.agora_fragment_login_email_confirmation_edittext, email)
        type(page, R.id.agora_fragment_login_password_edittext, password)
        tap(page, welcome.getString(R.string.Login_SignUp_Label))
        return page
    }

    /** Step two: the username, the terms box, Continue. */
    private fun signUpStepTwo(username: String, acceptTerms: Boolean = true): View {
        val step = welcome.supportFragmentManager.fragments.filterIsInstance<WelcomeProfileFragment>().single().requireView()
        type(step, R.id.fragment_welcome_profile_username_tv, username)
        // A click toggles the box, so a second click would uncheck the terms.
        if (acceptTerms) step.findViewById<AICheckBox>(R.id.fragment_welcome_profile_legal_checkbox).getCheckBox().performClick()
        return step
    }

    /** From the login tab's "forgot your password" link, asks a new password for [email]. */
    private fun recover(email: String) {
        // open returns the login page, and the recovery link is tapped inside it.
        tap(open(R.string.Login_LogIn_Label), welcome.getString(R.string.Nav_RecoverPassword))
        val root = welcome.supportFragmentManager.fragments.filterIsInstance<RecoverPasswordFragment>().single().requireView()
        type(root, R.id.fragment_recover_password_email_et, email)
        tap(root, welcome.getString(R.string.Generic_Continue_Button))
    }

    @Test
    fun logInBackThenSignUpOpensTheSignUpTab() {
        open(R.string.Login_LogIn_Label)
        assertEquals(1, pager().currentItem)
        val leaving = access()
        welcome.onBackPressed()
        // Waits until the old access fragment's view is gone, so that pager() afterwards finds the
        // new fragment and not the one leaving.
        AppDriver.settle { leaving.view == null }
        tap(welcome.window.decorView, welcome.getString(R.string.Login_SignUp_Label))
        // The signup button must open tab 0 even though the previous visit ended on the login tab.
        assertEquals(0, pager().currentItem)
    }

    @Test
    fun logInWithEmailAndPassword() {
        logIn("alice@example.com", "alicepass1")
        assertTrue(AppDriver.follow(welcome) is BaseNavigationActivity)
        // The profile comes from the Session singleton, filled from the stub's user for that
        // email.
        assertEquals("alice", Session.getInstance().profileEntity?.userName)
    }

    @Test
    fun logInNamesTheEmptyFieldAndTheServersRefusal() {
        val page = open(R.string.Login_LogIn_Label)
        tap(page, welcome.getString(R.string.Login_LogIn_Label))
        assertTrue(shows(welcome.getString(R.string.error_msg_invalid_email)))
        type(page, R.id.agora_fragment_login_email_edittext, "alice@example.com")
        tap(page, welcome.getString(R.string.Login_LogIn_Label))
        assertTrue(shows("Your password must have at least 8 characters."))
        type(page, R.id.agora_fragment_login_password_edittext, "wrongpass1")
        tap(page, welcome.getString(R.string.Login_LogIn_Label))
        assertTrue(shows(welcome.getString(R.string.error_user_12007)))
        type(page, R.id.agora_fragment_login_email_edittext, "nobody@example.com")
        tap(page, welcome.getString(R.string.Login_LogIn_Label))
        // The message resource takes the code "12001" as its format argument.
        assertTrue(shows(welcome.getString(R.string.error_user_12001, "12001")))
        // No activity was started, so every refusal kept the user on the welcome screen.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun signUpWithEmailInTwoSteps() {
        signUpStepOne("nina@example.com", "ninapass1")
        tap(signUpStepTwo("nina_k"), welcome.getString(R.string.Generic_Continue_Button))
        assertTrue(AppDriver.follow(welcome) is BaseNavigationActivity)
        // backend.edit also serves to read the stub; the new user must be stored under the typed
        // username.
        val user = backend.edit { userByName("nina_k") }!!
        assertEquals("nina@example.com", user.email)
        // Ticking the box must store the stub's current terms version on the user.
        assertEquals(backend.edit { terms.version }, user.gdprVersion)
        assertEquals(user.id, Session.getInstance().profileEntity?.id)
    }

    @Test
    fun signUpStopsOnATakenEmailOrAShortPassword() {
        val page = signUpStepOne("alice@example.com", "alicepass1")
        assertTrue(shows(welcome.getString(R.string.Signup_ExistingEmail_Text)))
        type(page, R.id.agora_fragment_login_email_edittext, "nina@example.com")
        type(page, R.id.agora_fragment_login_email_confirmation_edittext, "nina@example.com")
        // Moving focus onto the email field and then off it runs the availability check again for
        // the new address.
        edit(page, R.id.agora_fragment_login_email_edittext).requestFocus()
        edit(page, R.id.agora_fragment_login_password_edittext).requestFocus()
        AppDriver.settle(3_000) { page.findViewById<AIEditTextEmail>(R.id.agora_fragment_login_email_edittext).isAvailableEmail() }
        type(page, R.id.agora_fragment_login_password_edittext, "short")
        tap(page, welcome.getString(R.string.Login_SignUp_Label))
        assertTrue(shows("Your password must have at least 8 characters."))
        // The short password stops the flow before step two is ever added.
        assertTrue(welcome.supportFragmentManager.fragments.none { it is WelcomeProfileFragment })
    }

    @Test
    fun signUpStepTwoNeedsTheTermsAndAFreeAllowedUsername() {
        signUpStepOne("nina@example.com", "ninapass1")
        val step = signUpStepTwo("alice", acceptTerms = false)
        val next = step.findViewById<View>(R.id.fragment_welcome_profile_participate_button)
        // Searches the button for its inner view that has a click listener; that view is disabled
        // while the terms are unticked.
        assertFalse(AppDriver.find(next) { it.hasOnClickListeners() }!!.isEnabled)
        step.findViewById<AICheckBox>(R.id.fragment_welcome_profile_legal_checkbox).getCheckBox().performClick()
        tap(step, welcome.getString(R.string.Generic_Continue_Button))
        assertTrue(shows(welcome.getString(R.string.Generic_Username_Taken)))
        // "alice" is refused as taken; "admin" is refused with a different error.
        type(step, R.id.fragment_welcome_profile_username_tv, "admin")
        tap(step, welcome.getString(R.string.Generic_Continue_Button))
        assertTrue(shows(welcome.getString(R.string.error_user_10010)))
        // Neither refusal may create the account.
        assertNull(backend.edit { userByEmail("nina@example.com") })
    }

    @Test
    fun aCancelledFacebookLoginIsToldAndStaysOnTheTab() {
        val page = open(R.string.Login_LogIn_Label)
        tap(page, welcome.getString(R.string.Login_Facebook_Button))
        // The Facebook button starts an activity for result; answering it with RESULT_CANCELED and
        // no data stands for the user backing out.
        val request = shadowOf(welcome).nextStartedActivityForResult
        assertNotNull(request)
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(shows(welcome.getString(R.string.Register_FacebookLoginCancelled)))
        assertEquals(1, pager().currentItem)
    }

    /** Google's sign-in screen answers with the account it signed in, as its SDK puts it in the result. */
    @Test
    fun logInWithGoogle() {
        val page = open(R.string.Login_LogIn_Label)
        tap(page, welcome.getString(R.string.Login_Google_Button))
        val signIn = shadowOf(welcome).nextStartedActivity
        // Built with the SDK's factory, passing "g-4", the token and the email positionally, with
        // the other fields left empty.
        val account = GoogleSignInAccount.zaa("g-4", "google-token-dario", "dario@example.com", null, null, null, null, 0L, "g-4", emptySet<Scope>())
        // The app reads the account back from the "googleSignInAccount" extra of the result.
        shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue(AppDriver.follow(welcome) is BaseNavigationActivity)
        assertEquals("dario", Session.getInstance().profileEntity?.userName)
    }

    @Test
    fun recoverPasswordSendsTheRequest() {
        recover("alice@example.com")
        val title = welcome.getString(R.string.RecoverPassword_Modal_Title)
        // getLatestDialog is null until the dialog opens, so the safe call keeps settle polling
        // instead of throwing, until a TextView with the modal title appears.
        assertTrue(AppDriver.settle { ShadowDialog.getLatestDialog()?.let { AppDriver.find(it.window!!.decorView) { v -> v is TextView && v.text.toString() == title } } != null })
        // Exactly one recovery is stored, and it is for the email that was typed.
        assertEquals(listOf("alice@example.com"), backend.edit { recoveries.map { it.email } })
    }

    /** A finger's tap at the middle of [view], as the window hands it down from its root. */
    private fun touch(view: View) {
        // Takes the view's top-left corner in window coordinates and adds half its size, e.g. a
        // 200x48 view at (40, 600) is touched at (140, 624).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Unlike performClick, the touch goes to whatever view lies on top at that point.
        AppDriver.touch(welcome.window.decorView, at[0] + view.width / 2f, at[1] + view.height / 2f)
        AppDriver.settle(500)
    }

    @Test
    fun theRecoverPasswordScreenTakesTheTapsOverTheLogInTab() {
        // The login button is captured before the recovery screen covers it.
        val logIn = open(R.string.Login_LogIn_Label).findViewById<AgoraButton>(R.id.agora_fragment_login_login_button).getButton()
        tap(page(), welcome.getString(R.string.Nav_RecoverPassword))
        touch(logIn)
        // With the recovery screen on top, the touch must not reach the login button, so no
        // empty-email error shows.
        assertFalse(AppDriver.shows(welcome, welcome.getString(R.string.error_msg_invalid_email)))
        welcome.onBackPressed()
        AppDriver.settle(500)
        touch(logIn)
        // After going back, the same touch reaches the login button, and the empty email gives the
        // error.
        assertTrue(AppDriver.shows(welcome, welcome.getString(R.string.error_msg_invalid_email)))
    }

    @Test
    fun tooManyRecoveryRequestsAreRefused() {
        // Seeds three recoveries stamped now under another email.
        backend.edit { repeat(3) { recoveries += Recovery("bruno@example.com", "127.0.0.1", now()) } }
        recover("alice@example.com")
        assertTrue(shows(welcome.getString(R.string.error_user_12041)))
        // The refused request is not stored, so the count stays at three.
        assertEquals(3, backend.edit { recoveries.size })
    }

    @Test
    fun logOutFromSettings() {
        val main = openSettings(backend)
        // The settle result is not asserted; the click on the next line needs the row to be on
        // screen.
        AppDriver.settle { AppDriver.shows(main, "Sign out") }
        AppDriver.click(main.window.decorView, "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog must send the user back to the welcome screen with the Session
        // logged out.
        assertTrue(AppDriver.follow(main) is WelcomeActivity)
        assertFalse(Session.getInstance().isUserLoggedIn)
    }
}
