/*
 * Tests the Settings screen and the screens it opens in Robolectric. openSettings logs in, opens
 * the profile tab, waits for it to show the user's name and taps its toolbar's right icon. shown
 * reads whichever fragment is in the main container, so a test can tell which screen is on top.
 * The tests check the cache size text against files on disk, the URL a WebView last loaded for the
 * legal and story pages, and that the verify card leads through a Compose button to the
 * edit-profile fragment.
 */
package com.evdedex.agoraimages.presentation.settings

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.ComposeDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.backendstub.BackendStub
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.editProfile.EditProfileFragment
import com.evdedex.agoraimages.utils.URLs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screen on top of the main screen's stack. */
internal fun shown(main: BaseNavigationActivity): Fragment? =
    main.supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container)

/** Logs [email]'s user in, starts the app and opens Settings from the profile tab's toolbar. */
internal fun openSettings(backend: BackendStub, email: String = "alice@example.com"): BaseNavigationActivity {
    AppDriver.logIn(backend, email)
    val main = AppDriver.startToMain()!!
    main.findViewById<View>(R.id.profile_container).performClick()
    val name = backend.edit { userByEmail(email)!!.name }
    // The wait holds only once the fragment on top shows the user's name, so the toolbar icon
    // tapped next is the profile's own.
    assertTrue(AppDriver.settle { shown(main)?.view?.let { AppDriver.visibleTexts(it).contains(name) } == true })
    // Looks the icon up in the top fragment's view, so the profile's icon is the one tapped.
    shown(main)!!.requireView().findViewById<View>(R.id.view_navigation_bar_right_iv).performClick()
    assertTrue(AppDriver.settle { shown(main) is SettingsFragment })
    return main
}

/** Settings and the screens it opens: clear cache, legal pages, our story, verification. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub

    /**
     * The URL last loaded by the first WebView in the top fragment, or null when that fragment has
     * none.
     */
    private fun loadedUrl(main: BaseNavigationActivity): String? =
        (AppDriver.find(shown(main)!!.requireView()) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        // A 2,048-byte file is made before Settings opens, so clearing has to delete it.
        val cached = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "image.tmp").apply { writeBytes(ByteArray(2048)) }
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_clear_cache).performClick()
        assertFalse(cached.exists())
        // After clearing, the cache line shows the size formatted as 0.00.
        assertTrue(AppDriver.shows(main, main.getString(R.string.Settings_cache, "0.00")))
    }

    @Test
    fun theCacheSizeCountsFilesInItsFolders() {
        // 3 × 1024 × 1024 = 3,145,728 bytes, placed in a subfolder. The size reaches 3 only if
        // files in nested folders are counted.
        File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, "agora-video-cache/v.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3 * 1024 * 1024)) }
        val main = openSettings(backend)
        val prefix = main.getString(R.string.Settings_cache, "").dropLast(1)
        val title = AppDriver.visibleTexts(main.window.decorView).first { it.startsWith(prefix) }
        // The shown size must parse to at least 3.0, to match the file above. The title is the
        // failure message.
        assertTrue(title, title.removePrefix(prefix).dropLast(1).toDouble() >= 3.0)
    }

    @Test
    fun legalOpensTheTermsPageTheParamsName() {
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_legal).performClick()
        // Waits for the legal screen to list the terms entry before clicking it.
        AppDriver.settle { AppDriver.shows(main, main.getString(R.string.Settings_TAC)) }
        AppDriver.click(main.window.decorView, main.getString(R.string.Settings_TAC))
        // Only the start of the URL is fixed; the value after lang= is left open.
        assertTrue(AppDriver.settle { loadedUrl(main)?.startsWith("${backend.url}pages/terms?lang=") == true })
    }

    @Test
    fun ourStoryOpensTheStoryPage() {
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_story).performClick()
        assertTrue(AppDriver.settle { loadedUrl(main) == URLs.OUR_STORY.url })
    }

    @Test
    fun verifyOpensEditProfileAskingForTheVerification() {
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_verify).performClick()
        val verify = main.getString(R.string.Verify_MyAccount)
        // The verify button is in a Compose view, so ComposeDriver finds and clicks it by its
        // text.
        assertTrue(AppDriver.settle { ComposeDriver.shows(main.window.decorView, verify) })
        ComposeDriver.click(main.window.decorView, verify)
        assertTrue(AppDriver.settle { shown(main) is EditProfileFragment })
    }
}
