package com.evdedex.agoraimages.presentation.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.AppDriver
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.backendstub.BackendStub
import com.evdedex.agoraimages.presentation.BaseNavigationActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Steps the upload, profile, edit-profile and collection tests share, as a user takes them. */
object ProfileSteps {

    /** Logs [email]'s user in, starts the app from the launcher and opens the Profile tab once the profile shows. */
    fun openOwnProfile(backend: BackendStub, email: String): BaseNavigationActivity {
        AppDriver.logIn(backend, email)
        val main = AppDriver.startToMain()!!
        main.findViewById<View>(R.id.profile_container).performClick()
        val name = backend.edit { userByEmail(email)!!.name!! }
        check(AppDriver.settle { AppDriver.shows(main, name) }) { "no profile of $name" }
        return main
    }

    /** Taps the shown view with [id] (the first one, depth first). */
    fun tap(activity: Activity, id: Int) {
        AppDriver.find(activity.window.decorView) { it.id == id }!!.performClick()
    }

    /** Presses the button with [id]: the first enabled view in it that listens to clicks. */
    fun press(root: View, id: Int) {
        val button = AppDriver.find(root) { it.id == id }!!
        AppDriver.find(button) { it.hasOnClickListeners() && it.isEnabled }!!.performClick()
    }

    /** Types [text] into the text field inside the shown view with [id]. */
    fun type(root: View, id: Int, text: String) {
        val field = AppDriver.find(root) { it.id == id }!!
        (AppDriver.find(field) { it is EditText } as EditText).setText(text)
    }

    /** The shown lists under [root] with [id], depth first. */
    fun lists(root: View, id: Int): List<RecyclerView> {
        if (!root.isShown) return emptyList()
        val own = listOfNotNull((root as? RecyclerView)?.takeIf { it.id == id })
        val group = root as? android.view.ViewGroup ?: return own
        return own + (0 until group.childCount).flatMap { lists(group.getChildAt(it), id) }
    }

    /** A small JPEG, as a picker hands one back. */
    fun photo(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file)
        return Uri.fromFile(file)
    }

    /**
     * Opens the [type] screen [from] started for a result, lets [work] use it, and once it
     * finishes hands its result back to [from], as the system does. Returns that screen.
     */
    fun <T : Activity> answer(from: Activity, type: Class<T>, work: (T) -> Unit): T {
        var request: IntentForResult? = null
        check(AppDriver.settle { request = startedForResult(from) { it.component?.className == type.name }; request != null }) { "nothing started" }
        val screen = AppDriver.launch(type, request!!.intent).get()
        work(screen)
        check(AppDriver.settle { screen.isFinishing }) { "$screen stayed" }
        shadowOf(from).receiveResult(request!!.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return screen
    }

    /**
     * The latest screen started for a result (Robolectric keeps one list for all activities) that
     * [matches]; the ones started after it are dropped.
     */
    fun startedForResult(activity: Activity, matches: (Intent) -> Boolean): IntentForResult? {
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: return null
            if (matches(next.intent)) return next
        }
    }

    /** Answers the picker [activity] opened last with [picked]. */
    fun pick(activity: Activity, picked: Uri) {
        val picker = startedForResult(activity) { it.action == Intent.ACTION_GET_CONTENT } ?: throw AssertionError("no picker opened")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
    }
}
