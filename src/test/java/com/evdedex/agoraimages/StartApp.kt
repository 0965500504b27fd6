package com.evdedex.agoraimages

import android.app.Activity
import com.evdedex.agoraimages.presentation.splash.RouterActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher
 * activity, follows each activity it routes to, and for each screen writes a PNG to
 * target/screens/ and prints the texts it shows. Run with
 * `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val backend = AppDriver.startBackend()
        try {
            var screen: Activity? = AppDriver.launch(RouterActivity::class.java).get()
            var index = 0
            while (screen != null && index < 5) {
                AppDriver.settle(3_000)
                show(screen, ++index)
                screen = AppDriver.follow(screen, 10_000)
            }
        } finally {
            AppDriver.stop(backend)
        }
    }

    private fun show(activity: Activity, index: Int) {
        val root = activity.window.decorView
        val file = File("target/screens/$index-${activity.javaClass.simpleName}.png")
        AppDriver.png(root, file)
        println("Screen $index: ${activity.javaClass.simpleName} ($file)")
        AppDriver.visibleTexts(root).forEach { println("  $it") }
    }
}
