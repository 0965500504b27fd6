/*
 * Opens the notification settings from the settings screen and checks how the switches map to the
 * stub user's disabledNotifications, in which a setting type listed there is off. Rows appear only
 * for settings the stub lists in notificationSettings, and a row is found by its title text, or by
 * a NotificationKind id used as its view id. A refused save must put the switch back, and with
 * notifications off in the system the card offers the system settings instead.
 */
package com.evdedex.agoraimages.presentation.notificationSettings

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.backendstub.Setting
import com.evdedex.agoraimages.customviews.AIOptionsSwitch
import com.evdedex.agoraimages.entitites.notificationsSettings.NotificationKind
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.settings.openSettings
import com.evdedex.agoraimages.presentation.settings.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Notification settings: saving a switch, a refused change, rows, notifications off in the system. */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsTest {

    @get:Rule
    val backendRule = BackendRule()
    /**
     * A getter, so each use reads the rule's current stub and no value is captured when the test
     * instance is built.
     */
    private val backend get() = backendRule.stub

    private fun openNotificationSettings(): BaseNavigationActivity {
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_notifications).performClick()
        // Waits for a SwitchCompat too, since the fragment can be shown before its rows are built.
        assertTrue(AppDriver.settle { shown(main) is NotificationsSettingsFragment && AppDriver.find(main.window.decorView) { it is SwitchCompat } != null })
        return main
    }

    private fun switchOf(main: BaseNavigationActivity, title: Int): SwitchCompat {
        // Finds the row whose visible texts include the title; the !! fails the test if no such
        // row is on screen.
        val row = AppDriver.find(main.window.decorView) { it is AIOptionsSwitch && AppDriver.visibleTexts(it).contains(main.getString(title)) }!!
        return row.findViewById(R.id.custom_ai_options_switch)
    }

    /**
     * Copied into a set, so order and duplicates don't affect the comparisons below.
     */
    private fun disabled() = backend.edit { userByEmail("alice@example.com")!!.disabledNotifications.toSet() }

    @Test
    fun turningASettingOffSavesIt() {
        val main = openNotificationSettings()
        val follows = switchOf(main, R.string.NotificationSettings_You_FollowsTitle)
        assertTrue(follows.isChecked)
        follows.performClick()
        // The follows switch maps to the "action_follower" type.
        assertTrue(AppDriver.settle { disabled() == setOf("action_follower") })
    }

    @Test
    fun aChangeTheBackendRefusesTurnsTheSwitchBackAndSaysSo() {
        val main = openNotificationSettings()
        // Removing the setting after the screen has loaded makes the stub refuse the save that
        // follows.
        backend.edit { notificationSettings.removeIf { it.type == "action_follower" } }
        val follows = switchOf(main, R.string.NotificationSettings_You_FollowsTitle)
        follows.performClick()
        assertTrue(AppDriver.settle { AppDriver.shows(main, main.getString(R.string.error_generic_500)) })
        // The switch is back on after the refusal.
        assertTrue(follows.isChecked)
    }

    @Test
    fun aContestSettingShowsItsStateOnTheContestCard() {
        backend.edit {
            // The contest setting is listed and disabled for alice before the screen opens, so the
            // row must load in its off state.
            notificationSettings += Setting("contest_battling_top_finals")
            userByEmail("alice@example.com")!!.disabledNotifications += "contest_battling_top_finals"
        }
        val main = openNotificationSettings()
        val battling = main.findViewById<AIOptionsSwitch>(NotificationKind.CONTEST_USER_BATTLING_FINALS.id).findViewById<SwitchCompat>(R.id.custom_ai_options_switch)
        assertTrue(AppDriver.settle { battling.isShown })
        assertFalse(battling.isChecked)
    }

    @Test
    fun onlyTheSettingsTheBackendListsShowEachOnce() {
        val main = openNotificationSettings()
        val texts = AppDriver.visibleTexts(main.window.decorView)
        // The Top 50 row appears exactly once.
        assertEquals(1, texts.count { it == main.getString(R.string.NotificationSettings_Contest_Top50Title) })
        // The hero setting is not listed by the stub, so it gets no row.
        assertFalse(texts.contains(main.getString(R.string.NotificationSettings_Contest_HeroTitle)))
    }

    @Test
    fun withNotificationsOffInTheSystemItOffersTheSystemSettings() {
        // The shadow NotificationManager reports notifications off, so tapping the card opens a
        // dialog instead of the settings screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = openSettings(backend)
        main.findViewById<View>(R.id.fragment_settings_card_notifications).performClick()
        assertTrue(AppDriver.settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        AppDriver.click(ShadowDialog.getLatestDialog().window!!.decorView, main.getString(R.string.ModalActivateNotificationsSettings_SettingsButton))
        var system: Intent? = null
        assertTrue(AppDriver.settle { system = shadowOf(main).nextStartedActivity; system != null })
        // The dialog's button must open the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system!!.action)
    }
}
