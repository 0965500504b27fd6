package com.evdedex.agoraimages

import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog

/** Steps a user takes on the main screen's stacked screens, over views and Compose alike. */
object Screens {

    /** The screen on top of the main screen's stack. */
    fun top(main: FragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.activity_base_navigation_container)

    /** Waits until a [T] is on top and has its view. */
    inline fun <reified T : Fragment> waitTop(main: FragmentActivity, timeoutMs: Long = 10_000): T {
        AppDriver.settle(timeoutMs) { (top(main) as? T)?.view != null }
        return top(main) as? T ?: throw AssertionError("on top: ${top(main)}, not ${T::class.java.simpleName}")
    }

    fun texts(root: View) = AppDriver.visibleTexts(root) + ComposeDriver.texts(root)

    /** Waits until [text] shows under [root]; false if it doesn't in time. */
    fun waitText(root: View, text: String, timeoutMs: Long = 10_000) = AppDriver.settle(timeoutMs) { text in texts(root) }

    /** Taps [text], shown by a view or by Compose. */
    fun tap(root: View, text: String) {
        if (text in AppDriver.visibleTexts(root)) AppDriver.click(root, text) else ComposeDriver.click(root, text)
    }

    /** The dialog shown last, once one showing [text] is up. */
    fun waitDialog(text: String, timeoutMs: Long = 10_000): Dialog {
        AppDriver.settle(timeoutMs) { dialogRoot()?.let { text in texts(it) } == true }
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && text in texts(it.window!!.decorView) }
            ?: throw AssertionError("no dialog with \"$text\"; last shows ${dialogRoot()?.let(::texts)}")
    }

    private fun dialogRoot(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
}
