package com.evdedex.agoraimages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdedex.agoraimages.backendstub.BackendStub
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app under Robolectric the way a user's device would run it: the backend stand-in on a
 * loopback port behind the app's backend.url setting, activities started from the intents the app
 * sends, and the main looper and clock run while the app's network calls go out on their own
 * threads.
 */
object AppDriver {

    fun startBackend(): BackendStub = BackendStub.start().also { System.setProperty("backend.url", it.url) }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** Runs the main looper, moving the clock on, until [done] holds or [timeoutMs] real time passes. */
    fun settle(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits until [from] starts another activity and starts it; null if none was started in time. */
    fun follow(from: Activity, timeoutMs: Long = 10_000): Activity? {
        var next: Intent? = null
        settle(timeoutMs) { next = shadowOf(from).nextStartedActivity; next != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return launch(type, intent).get()
    }

    /** The texts on screen, in layout order. */
    fun visibleTexts(root: View): List<String> {
        if (!root.isShown) return emptyList()
        val own = (root as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visibleTexts(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }
}
