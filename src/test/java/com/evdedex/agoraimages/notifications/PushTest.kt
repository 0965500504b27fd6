/*
 * Feeds pushes through Braze's Firebase messaging service, shaped as Firebase delivers them, and
 * checks what the app does with them. A follower push while the main screen runs shows a banner in
 * its window, and a refused follow from that banner must leave no unhandled error. With no screen
 * started, a push becomes a system notification whose tap reaches RouterActivity and then the
 * media detail. posted reads the notifications recorded by Robolectric's notification manager.
 */
package com.evdedex.agoraimages.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import com.braze.push.BrazeFirebaseMessagingService
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.BackendRule
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.notifications.AIFollowNotification
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.notifications.view.AgoraForegroundNotificationView
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.mediadetail.MediaDetailFragment
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes as Firebase hands them to the push SDK's service: banner, system notification, opening. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    @get:Rule
    val backendRule = BackendRule()
    private val backend get() = backendRule.stub
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Each call creates a fresh service and hands it a RemoteMessage whose data map holds the
     * given pairs.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(BrazeFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun aFollowerPushInForegroundShowsABanner() {
        val main = AppDriver.startToMain()!!
        // A follower push carries no "stars" extra.
        push("title" to "New follower", "extra" to """{"type":"action_follower","followerId":"u3","username":"carla"}""")
        assertTrue(AppDriver.settle(12_000) { AppDriver.find(main.window.decorView) { it is AgoraForegroundNotificationView } != null })
        // While the app is in the foreground, the push must not also post a system notification.
        assertTrue(posted.isEmpty())
    }

    @Test
    fun aRefusedFollowFromTheBannerLeavesTheAppRunning() {
        val unhandled = mutableListOf<Throwable>()
        // Without a handler, RxJava passes undeliverable errors to the thread's uncaught-exception
        // handler; collecting them lets the test require that none arrive.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            AppDriver.logIn(backend, "alice@example.com")
            val main = AppDriver.startToMain()!!
            // The follower id names no known user, so the follow made from the banner is refused.
            push("title" to "New follower", "extra" to """{"type":"action_follower","followerId":"nobody","username":"nobody"}""")
            var banner: View? = null
            assertTrue(AppDriver.settle(12_000) { banner = AppDriver.find(main.window.decorView) { it is AIFollowNotification }; banner != null })
            banner!!.findViewById<View>(R.id.notification_container_action_2).performClick()
            AppDriver.settle(1_000)
        } finally {
            // reset runs in finally, so RxJava's default handler is restored even if an assertion
            // fails.
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    @Test
    fun aPushInBackgroundIsANotificationThatOpensItsLink() {
        // No activity is started first, so this push arrives while the app is in the background.
        push("title" to "Your photo got stars", "uri" to "agora://agoraimages.com/media/m1",
            "extra" to """{"type":"action_media_star","mediaId":"m1","stars":"3"}""")
        AppDriver.settle(300)
        val notification = posted.single()
        // The pending count rises to 1 when the push arrives and must fall back to 0 once the
        // notification is opened.
        assertEquals(1, UserPrefs.getInstance(app).getUserPendingNotifications())

        notification.contentIntent.send()
        AppDriver.settle(500)
        val opened = shadowOf(app).nextStartedActivity
        // resolveActivity checks which activity the opening intent actually reaches, rather than
        // reading its component.
        val target = app.packageManager.resolveActivity(opened, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name
        assertEquals(RouterActivity::class.java.name, target)
        assertEquals(0, UserPrefs.getInstance(app).getUserPendingNotifications())
        // Robolectric only records a started activity, so the intent is launched by hand; follow
        // then waits up to 20 seconds for the router to hand over to the main screen.
        val main = AppDriver.follow(AppDriver.launch(RouterActivity::class.java, opened).get(), 20_000) as BaseNavigationActivity
        assertTrue(AppDriver.settle {
            main.supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container) is MediaDetailFragment
        })
    }
}
