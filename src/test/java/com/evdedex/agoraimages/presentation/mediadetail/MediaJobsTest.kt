/*
 * Opens one media's detail screen as a logged-in user through the NAVIGATE_MEDIA route, then
 * drives its card's buttons, dialogs and Compose bottom sheet, and checks what the stub backend
 * stored. Each test goes through openShown or route, which set main to the navigation activity
 * carrying the route. Screens waits for a fragment on top, a text or a dialog, while ComposeDriver
 * finds Compose nodes by text. The stub's fixtures tie ids to people: alice is u1 and owns m1, m3
 * is Carla Diaz's, and dario is u4.
 */
package com.evdedex.agoraimages.presentation.mediadetail

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.ComposeDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.Screens
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.NAVIGATE_MEDIA
import com.evdedex.agoraimages.presentation.fullscreen.FullscreenActivity
import com.evdedex.agoraimages.presentation.power.userlist.PoweredByUserListFragment
import com.evdedex.agoraimages.presentation.upload.UploadActivity
import com.evdedex.agoraimages.utils.share.ShareBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** One media's screen and the actions on its card. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter, so each use reads the rule's current stub and no value is captured when the test
     * instance is built.
     */
    private val backend get() = backendRule.stub
    /**
     * Set by route; any test that doesn't call route or openShown first can't use it.
     */
    private lateinit var main: BaseNavigationActivity

    /** Opens media [id] the way a link or a notification to it does (route NAVIGATE_MEDIA) and waits for its screen. */
    private fun route(id: String, email: String) {
        AppDriver.logIn(backend, email)
        // The app is started to its main screen first, and a second BaseNavigationActivity is then
        // launched with the route extras.
        AppDriver.startToMain()!!
        val intent = Intent().putExtra("extraRoute", NAVIGATE_MEDIA).putExtra("extraRouteId", id)
        main = AppDriver.launch(BaseNavigationActivity::class.java, intent).get()
    }

    private fun openShown(id: String, title: String, email: String = "alice@example.com"): View {
        route(id, email)
        // Waits until the detail fragment is on top of main's back stack.
        val detail = Screens.waitTop<MediaDetailFragment>(main).requireView()
        // On failure the message lists every text the screen held.
        assertTrue(Screens.texts(detail).toString(), Screens.waitText(detail, title))
        return detail
    }

    private fun tapInDialog(title: String, button: String) = AppDriver.click(Screens.waitDialog(title).window!!.decorView, button)

    /**
     * The !! fails the test if the stub has no media with that id.
     */
    private fun media(id: String) = backend.edit { media(id)!! }

    /** The loaded card (the screen also holds a placeholder card with the same view ids). */
    private fun card(detail: View): View = detail.findViewById(R.id.fragment_media_detail_view_container)

    @Test
    fun aMediaOpensByItsId() {
        val detail = openShown("m3", "Desert bloom")
        // The match is exact, including the two trailing spaces after the author's name.
        assertTrue(Screens.texts(detail).contains("Carla Diaz  "))
        // The loading view must hide within three seconds once the media is loaded.
        assertTrue(AppDriver.settle(3_000) { !detail.findViewById<View>(R.id.fragment_media_detail_loading).isShown })
    }

    @Test
    fun anUnknownMediaIdSaysSoAndClosesTheScreen() {
        // m404 is not in the stub, so the screen shows the generic error and leaves the stack.
        route("m404", "alice@example.com")
        assertTrue(Screens.waitText(main.window.decorView, main.getString(R.string.Generic_Error)))
        assertTrue(AppDriver.settle { Screens.top(main) !is MediaDetailFragment })
    }

    @Test
    fun theStarStarsTheMedia() {
        val detail = openShown("m3", "Desert bloom")
        card(detail).findViewById<View>(R.id.ai_stars_counter_view_star).performClick()
        // u1 is alice, the default login for openShown.
        assertTrue(AppDriver.settle { "u1" in media("m3").starredBy })
    }

    @Test
    fun powerSpendsCreditsOnTheMedia() {
        val detail = openShown("m3", "Desert bloom")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_power).performClick()
        tapInDialog(main.getString(R.string.Power_Popup_Confirmation_Title), main.getString(R.string.Power_Popup_Confirmation_Yes))
        assertTrue(AppDriver.settle { media("m3").powers.any { it.userId == "u1" } })
        // Alice's balance after one power; in the next test dario ends at zero because he holds
        // exactly the price.
        assertEquals(90, backend.edit { userByEmail("alice@example.com")!!.coins })
    }

    @Test
    fun exactlyEnoughCreditsPowerTheMedia() {
        val detail = openShown("m3", "Desert bloom", "dario@example.com")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_power).performClick()
        tapInDialog(main.getString(R.string.Power_Popup_Confirmation_Title), main.getString(R.string.Power_Popup_Confirmation_Yes))
        assertTrue(AppDriver.settle { media("m3").powers.any { it.userId == "u4" } })
        assertEquals(0, backend.edit { userByEmail("dario@example.com")!!.coins })
    }

    @Test
    fun powerWithoutEnoughCreditsOffersToBuyThem() {
        val detail = openShown("m1", "Morning tram", "carla@example.com")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_power).performClick()
        Screens.waitDialog(main.getString(R.string.Power_Popup_NoCredits_Title))
        // The powers list still holds only bruno's earlier power, so nothing was spent.
        assertEquals(listOf("u2"), media("m1").powers.map { it.userId })
    }

    @Test
    fun whoPoweredAMediaCanBeFollowed() {
        val detail = openShown("m1", "Morning tram", "dario@example.com")
        // The Compose node is clicked by its text, which names bruno as the one who powered m1.
        ComposeDriver.click(detail, "Powered by bruno")
        val list = Screens.waitTop<PoweredByUserListFragment>(main).requireView()
        assertTrue(Screens.texts(list).toString(), Screens.waitText(list, "Bruno Costa"))
        ComposeDriver.click(list, main.getString(R.string.Generic_Follow))
        // Following from the list must add u2 to dario's follows.
        assertTrue(AppDriver.settle { "u2" in backend.edit { userByEmail("dario@example.com")!!.follows } })
    }

    @Test
    fun sharingSendsTheMediaLinkAndRewardsTheAuthor() {
        val detail = openShown("m3", "Desert bloom")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_share).performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes each intent it returns, so the assignment keeps the first
        // one found while settle polls.
        assertTrue(AppDriver.settle { chooser = shadowOf(main).nextStartedActivity; chooser != null })
        // The chooser wraps the share intent in EXTRA_INTENT, and the link text comes from that
        // inner intent.
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is built from the stub's base URL and the media id.
        assertTrue(text, text.contains("${backend.url}share/media/m3"))
        // The user picks an app: the chooser tells the app's receiver, as the share's callback asks.
        main.sendBroadcast(Intent(main, ShareBroadcastReceiver::class.java)
            .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "Compose")))
        // The share is recorded for the user who shared it and the media, only after the receiver
        // has been told which app was picked.
        assertTrue(AppDriver.settle { backend.edit { shares.any { it.userId == "u1" && it.entityId == "m3" } } })
    }

    @Test
    fun reportingAMediaFilesTheReport() {
        val detail = openShown("m3", "Desert bloom")
        card(detail).findViewById<View>(R.id.custom_ai_user_view_dots).performClick()
        val dialog = Screens.waitDialog(main.getString(R.string.Generic_ReportStolenMedia)) as AlertDialog
        // List position 1 is the option that the stub records with the "stolen" kind.
        dialog.listView.performItemClick(null, 1, 1)
        assertTrue(AppDriver.settle { backend.edit { reports.any { it.userId == "u1" && it.mediaId == "m3" && it.kind == "stolen" } } })
    }

    @Test
    fun deletingOwnMediaRemovesItAndClosesTheScreen() {
        val detail = openShown("m1", "Morning tram")
        card(detail).findViewById<View>(R.id.custom_ai_user_view_dots).performClick()
        val dialog = Screens.waitDialog(main.getString(R.string.Generic_DeleteImageConfirmation)) as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting marks the media "DELETED" in the stub rather than removing it, so media("m1")
        // still finds it.
        assertTrue(AppDriver.settle { media("m1").status == "DELETED" })
        assertTrue(AppDriver.settle { Screens.top(main) !is MediaDetailFragment })
    }

    @Test
    fun editingOwnMediaSavesTheNewTitle() {
        val detail = openShown("m1", "Morning tram")
        AppDriver.click(card(detail), "Edit info")
        // "Edit info" opens UploadActivity for the media, and its title field must first load the
        // current title.
        val upload = AppDriver.follow(main) as UploadActivity
        val title = upload.findViewById<View>(R.id.fragment_upload_title_et).let { AppDriver.find(it) { v -> v is EditText } as EditText }
        assertTrue(AppDriver.settle { title.text.toString() == "Morning tram" })
        title.setText("Tram at dawn")
        // The terms box is ticked by its label text before saving.
        AppDriver.click(upload.window.decorView, upload.getString(R.string.TermsAndConditions_CheckBox))
        // The save button carries the same "Edit info" label, so the click is confined to the
        // button's view.
        AppDriver.click(upload.findViewById(R.id.fragment_upload_progress_button), "Edit info")
        assertTrue(AppDriver.settle { media("m1").title == "Tram at dawn" })
    }

    @Test
    fun savingToACollectionAddsTheMedia() {
        // Red door is in none of alice's collections.
        val detail = openShown("m6", "Red door")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_save).performClick()
        // The sheet is a Compose view owned by main, filled once the collections load.
        val sheet = main.modalBottomSheetComposeView
        assertTrue(Screens.texts(sheet).toString(), AppDriver.settle { ComposeDriver.shows(sheet, "Favourites") })
        ComposeDriver.click(sheet, "Favourites")
        // col-1 is the stub's "Favourites" collection.
        assertTrue(AppDriver.settle { "m6" in backend.edit { collections.single { it.id == "col-1" }.medias } })
    }

    @Test
    fun savingToACollectionThatHasTheMediaSaysSo() {
        // Red door is in none of alice's collections.
        val detail = openShown("m6", "Red door")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_save).performClick()
        val sheet = main.modalBottomSheetComposeView
        assertTrue(AppDriver.settle { ComposeDriver.shows(sheet, "Favourites") })
        // Saved there from another device meanwhile.
        backend.edit { collections.single { it.id == "col-1" }.medias.add("m6") }
        ComposeDriver.click(sheet, "Favourites")
        assertTrue(Screens.waitText(main.window.decorView, main.getString(R.string.error_collections_11151)))
    }

    @Test
    fun creatingACollectionUnderATakenNameSaysSo() {
        // Red door is in none of alice's collections.
        val detail = openShown("m6", "Red door")
        card(detail).findViewById<View>(R.id.ai_photo_options_bar_save).performClick()
        val sheet = main.modalBottomSheetComposeView
        assertTrue(AppDriver.settle { ComposeDriver.shows(sheet, "Favourites") })
        ComposeDriver.click(sheet, main.getString(R.string.Collections_Pick_create))
        // Waits for the create dialog; its Compose field and button are then found inside the
        // dialog's window.
        AppDriver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        ComposeDriver.type(dialog, "favourites")
        ComposeDriver.click(dialog, main.getString(R.string.Collections_Create_done))
        assertTrue(Screens.waitText(main.window.decorView, main.getString(R.string.error_collections_11155)))
        // The lower-case name clashes with the existing Favourites, so the stub still holds one
        // collection.
        assertEquals(1, backend.edit { collections.size })
    }

    @Test
    fun aVideoOpensFullScreen() {
        val detail = openShown("m4", "Waves")
        card(detail).findViewById<View>(R.id.fullscreen_control).performClick()
        val next = shadowOf(main).nextStartedActivity
        // m4 is a video; the control starts FullscreenActivity, compared by class name.
        assertEquals(FullscreenActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun followingTheAuthorFollowsThem() {
        val detail = openShown("m3", "Desert bloom")
        AppDriver.click(detail, main.getString(R.string.Generic_Follow))
        assertTrue(AppDriver.settle { "u3" in backend.edit { userByEmail("alice@example.com")!!.follows } })
        // After the follow, the button's label turns to Following on the same detail view.
        assertTrue(Screens.waitText(detail, main.getString(R.string.Generic_Following)))
    }
}
