/*
 * Drives Alice's collections screen through the UI and checks the backend's stored collections
 * after each action. openCollections goes from her own profile through Settings to My collections
 * and waits for Favourites. create and dialogShowing wait until the latest dialog shows a given
 * text before typing or tapping in it. names reads u1's collection names from the backend state.
 * The tests create a collection, refuse an empty or a taken name, and rename and then delete the
 * existing one.
 */
package com.evdedex.agoraimages.presentation.collections

import android.app.Dialog
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.profile.ProfileSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** My collections, from Settings: list, create, open, rename and delete. */
@RunWith(RobolectricTestRunner::class)
class CollectionsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /** Alice's collections, opened from Settings once her Favourites show. */
    private fun openCollections(): BaseNavigationActivity {
        val main = ProfileSteps.openOwnProfile(backend, "alice@example.com")
        ProfileSteps.tap(main, R.id.view_navigation_bar_right_iv)
        assertTrue(AppDriver.settle { AppDriver.shows(main, "My collections") })
        AppDriver.click(main.window.decorView, "My collections")
        assertTrue(AppDriver.settle { AppDriver.shows(main, "Favourites") })
        return main
    }

    /** The dialog shown last, once it shows [text]. */
    private fun dialogShowing(text: String): Dialog {
        // The condition stays false while no dialog exists, while the latest one is hidden, or
        // while it lacks the text, since dialogs open only after the looper runs.
        assertTrue(AppDriver.settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppDriver.visibleTexts(it.window!!.decorView).contains(text) } == true })
        return ShadowDialog.getLatestDialog()
    }

    /** Types [name] into the new-collection dialog and taps Create. */
    private fun create(main: BaseNavigationActivity, name: String) {
        ProfileSteps.press(main.window.decorView, R.id.create_collection_tv)
        // The Create button's text is what marks the new-collection dialog as open.
        val dialog = dialogShowing(main.getString(R.string.Collections_Create_done))
        ProfileSteps.type(dialog.window!!.decorView, R.id.custom_edit_text_dialog_edit_text, name)
        AppDriver.click(dialog.window!!.decorView, main.getString(R.string.Collections_Create_done))
    }

    /**
     * The names are read inside edit so they reflect the backend's current state, filtered to u1,
     * the account the screen is opened for.
     */
    private fun names() = backend.edit { collections.filter { it.userId == "u1" }.map { it.name } }

    @Test
    fun aNewCollectionIsCreatedAndListed() {
        val main = openCollections()
        create(main, "Night")
        assertTrue(AppDriver.settle { names().contains("Night") })
        assertTrue(AppDriver.shows(main, "Night"))
    }

    @Test
    fun anEmptyOrTakenNameIsRefused() {
        val main = openCollections()
        create(main, "")
        // An empty name must bring up the mandatory-name message; that dialog is then dismissed by
        // hand before the taken name is tried.
        assertTrue(AppDriver.settle { AppDriver.shows(main, main.getString(R.string.Collections_Grid_Rename_Name_Mandatory)) })
        ShadowDialog.getLatestDialog().dismiss()
        create(main, "Favourites")
        assertTrue(AppDriver.settle { AppDriver.shows(main, main.getString(R.string.error_collections_11155)) })
        // Neither refused attempt may reach storage, so Favourites stays the only collection.
        assertEquals(listOf("Favourites"), names())
    }

    @Test
    fun aCollectionOpensWithItsMediaAndIsRenamedThenDeleted() {
        val main = openCollections()
        AppDriver.click(main.window.decorView, "Favourites")
        // Favourites is expected to hold two media; more than one list can carry this id, so any
        // list with two items passes.
        assertTrue(AppDriver.settle { ProfileSteps.lists(main.window.decorView, R.id.fragment_gallery_rv).any { it.adapter?.itemCount == 2 } })
        AppDriver.click(main.window.decorView, main.getString(R.string.Generic_Edit))
        // Edit opens a menu dialog, and tapping its rename entry opens a second dialog with a name
        // field.
        AppDriver.click(dialogShowing(main.getString(R.string.Collections_Grid_Rename_title)).window!!.decorView, main.getString(R.string.Collections_Grid_Rename_title))
        val rename = dialogShowing(main.getString(R.string.Collections_Grid_Rename_done))
        ProfileSteps.type(rename.window!!.decorView, R.id.custom_edit_text_dialog_edit_text, "Best of")
        AppDriver.click(rename.window!!.decorView, main.getString(R.string.Collections_Grid_Rename_done))
        assertTrue(AppDriver.settle { names() == listOf("Best of") })
        AppDriver.click(main.window.decorView, main.getString(R.string.Generic_Edit))
        AppDriver.click(dialogShowing(main.getString(R.string.Collections_Grid_Rename_delete)).window!!.decorView, main.getString(R.string.Collections_Grid_Rename_delete))
        // Delete asks for confirmation in another dialog, whose confirm button uses the same
        // delete text.
        AppDriver.click(dialogShowing(main.getString(R.string.Collections_Delete_title)).window!!.decorView, main.getString(R.string.Collections_Grid_Rename_delete))
        // Deleting the only collection leaves u1 with none.
        assertTrue(AppDriver.settle { names().isEmpty() })
    }
}
