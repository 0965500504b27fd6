package com.evdedex.agoraimages

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdedex.agoraimages.backendstub.BackendStub
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.Session
import com.evdedex.agoraimages.entitites.auth.SessionEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import java.io.File
import java.time.Duration
import org.junit.rules.ExternalResource
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController

/**
 * Drives the app under Robolectric the way a user's device would run it: the backend stand-in on a
 * loopback port behind the app's backend.url setting, activities started from the intents the app
 * sends, and the main looper and clock run while the app's network calls go out on their own
 * threads.
 */
object AppDriver {

    fun startBackend(): BackendStub {
        // Frames come as settle moves the clock on, as a device's display paces them; by default
        // Robolectric moves the clock itself on each frame request, so an endless animation (a
        // spinner) would never let the looper idle.
        ShadowChoreographer.setPaused(true)
        return BackendStub.start().also { System.setProperty("backend.url", it.url) }
    }

    private val launched = mutableListOf<ActivityController<*>>()

    /** Starts [type] and lets one frame pass, which lays its window out as a device does before a tap can come. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also {
            launched += it
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
        }

    /**
     * Closes the screens the test opened, as leaving the app does, so that answers arriving after
     * the test reach no live screen of the next one; then stops [backend] and lets its refusals land.
     */
    fun stop(backend: BackendStub, name: String = "screen") {
        launched.lastOrNull { !it.get().isFinishing }?.let { shot(it.get(), name) }
        launched.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        forgetSnackbars()
        backend.stop()
        settle(300)
    }

    /**
     * The library keeps the snackbar on screen in one static manager. One that a test left showing
     * stays there once its screen is gone, and the next test's snackbars would wait behind it.
     */
    private fun forgetSnackbars() {
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        listOf("currentSnackbar", "nextSnackbar").forEach { manager.javaClass.getDeclaredField(it).apply { isAccessible = true }.set(manager, null) }
    }

    /**
     * Runs the main looper, moving the clock on, until [done] holds or [timeoutMs] has passed both
     * in real time and on the clock (so animations end on a slow machine too).
     */
    fun settle(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        var moved = 0L
        while (System.currentTimeMillis() < end || moved < timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            moved += 100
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

    /** Starts the app from its launcher and follows it to the main screen (null if it goes elsewhere). */
    fun startToMain(): BaseNavigationActivity? = follow(launch(RouterActivity::class.java).get(), 20_000) as? BaseNavigationActivity

    /**
     * Leaves [email]'s user logged in as the login screen does: the session the backend hands out
     * kept by Session and UserPrefs, and the user's id as the stored profile.
     */
    fun logIn(backend: BackendStub, email: String) {
        val context = RuntimeEnvironment.getApplication()
        val json = backend.edit { session(userByEmail(email)!!) }
        val session = SessionEntity().apply {
            status = true
            accessToken = json["accessToken"].asString
            refreshToken = json["refreshToken"].asString
            expiresIn = json["expiresIn"].asLong
            userId = json["userId"].asString
        }
        Session.getInstance().saveSession(session)
        UserPrefs.getInstance(context).saveSession(session)
        Session.getInstance().saveUserInformation(context, UserProfileEntity(id = session.userId))
    }

    /** The first shown view under [root] that [matches], depth first. */
    fun find(root: View, matches: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (matches(root)) return root
        val group = root as? ViewGroup ?: return null
        return (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), matches) }
    }

    /** Taps the shown text [text]: clicks its nearest enabled ancestor (or itself) that listens to clicks. */
    fun click(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no \"$text\" on screen")
        while (view != null && !(view.hasOnClickListeners() && view.isEnabled)) view = view.parent as? View
        if (view?.performClick() != true) throw AssertionError("\"$text\" can't be tapped")
    }

    /**
     * Under -Dscreens=DIR (with -Drobolectric.graphicsMode=NATIVE), writes what [activity] shows,
     * and the dialog over it if one is up, to DIR/[name].png as a user sees it.
     */
    fun shot(activity: Activity, name: String) {
        val dir = System.getProperty("screens") ?: return
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        listOfNotNull(activity.window.decorView, dialog).filter { it.width > 0 }.forEachIndexed { i, root ->
            png(root, File(dir, name + (if (i > 0) "-dialog" else "") + ".png"))
        }
    }

    /** Draws [root] as it shows and writes it to [file] as a PNG. */
    fun png(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A finger's tap at ([x], [y]) in [root]'s coordinates, handed down from [root]. */
    fun touch(root: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    fun shows(activity: Activity, text: String) = find(activity.window.decorView) { it is TextView && it.text.toString() == text } != null
}

/** A test's backend stand-in: started before the test; after it, the test's screens are closed and the stand-in stopped. */
class BackendRule : ExternalResource() {
    lateinit var stub: BackendStub
    private var name = "screen"
    override fun apply(base: Statement, description: Description): Statement =
        super.apply(base, description).also { name = "${description.testClass.simpleName}.${description.methodName}" }
    override fun before() { stub = AppDriver.startBackend() }
    override fun after() = AppDriver.stop(stub, name)
}
