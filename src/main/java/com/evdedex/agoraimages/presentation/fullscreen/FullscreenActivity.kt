/*
 * Hosts the full-screen viewer for either an image URL or a video entity, both read from intent
 * extras. On first creation it builds the right fragment and adds it to the container. After every
 * resume it hides the system UI in two timed stages on a main-thread Handler. First the action bar
 * goes, then 300 ms later the immersive flags are applied to the container. The action bar and
 * status bar are painted black, back simply finishes, and each resume flushes pending analytics
 * events for the intent's origin.
 */
package com.evdedex.agoraimages.presentation.fullscreen

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.analytics.tracker.AnalyticsHelper
import com.evdedex.agoraimages.analytics.tracker.AnalyticsTracker
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.presentation.BaseActivity
import com.evdedex.agoraimages.utils.TextUtils
import com.evdedex.agoraimages.utils.extensions.optExtra

class FullscreenActivity : BaseActivity() {

    private lateinit var fullscreenContainer: FrameLayout
    /**
     * Set true in onCreate and false once hide() runs.
     */
    private var isFullscreen: Boolean = false

    /**
     * These are optional extras and are null when the key is absent. The keys match those written
     * by the getCallingIntent helpers.
     */
    private val imageUrl: String? by optExtra(KEY_IMAGE_URL)
    private val video: WallItemVideoEntity? by optExtra(KEY_VIDEO)
    private val index: Int? by optExtra(KEY_PLAYER_INDEX)
    private val playerManagerTag: String? by optExtra(KEY_PLAYER_MANAGER_TAG)

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity. That makes the posted runnables safe for touching views.
     */
    private val mHideHandler = Handler()
    /**
     * This is the second hide stage. It hides the status and navigation bars and keeps the layout
     * stable. The sticky immersive flag lets the bars peek on a swipe and then hide again on their
     * own.
     */
    private val mHidePart2Runnable = Runnable {
        fullscreenContainer.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
    }
    /**
     * Kept as one instance so delayedHide can cancel an earlier post by identity before posting
     * again.
     */
    private val mHideRunnable = Runnable { hide() }


    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, FullscreenActivity::class.java)
        }

        fun getCallingIntentMedia(context: Context, imageUrl: String?): Intent {
            val intent = Intent(context, FullscreenActivity::class.java)
            // An empty URL is left out, so imageUrl stays null and loadFragment falls through to
            // the video check.
            if(TextUtils.isNotEmpty(imageUrl)) {
                intent.putExtra(KEY_IMAGE_URL, imageUrl)
            }
            return intent
        }

        fun getCallingIntentVideo(context: Context, video: WallItemVideoEntity?,
                                  index: Int, playerManagerTag: String): Intent {
            val intent = Intent(context, FullscreenActivity::class.java)
            // The cast selects the Parcelable overload of putExtra. A null video is stored as a
            // null extra, which leaves the activity with no fragment to add.
            intent.putExtra(KEY_VIDEO, video as Parcelable?)
            intent.putExtra(KEY_PLAYER_INDEX, index)
            intent.putExtra(KEY_PLAYER_MANAGER_TAG, playerManagerTag)
            return intent
        }

        /**
         * KEY_IMAGE_URL is also the argument key inside FullScreenMediaFragment.
         */
        val KEY_IMAGE_URL = "imageUrl"
        val KEY_VIDEO = "videoUrl"
        val KEY_PLAYER_INDEX = "playerIndex"
        val KEY_PLAYER_MANAGER_TAG = "playerManagerTag"

        private const val AUTO_HIDE = true

        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay before the status and navigation bar are hidden.
         */
        private const val UI_ANIMATION_DELAY = 300
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, android.R.color.black)))
        this.window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        isFullscreen = true
        fullscreenContainer = findViewById(R.id.fullscreen_container)
        // On recreation the fragment manager restores the media fragment itself.
        if (savedInstanceState == null) loadFragment()

    }

    override fun onPostResume() {
        super.onPostResume()
        // Example: resume at t=0 makes hide() hide the action bar at 100 ms, and the bar flags
        // follow at 400 ms. A later resume cancels and reschedules the pending hide.
        delayedHide(100)
    }

    override fun onBackPressed() {
        // Finishes directly rather than going through the default back handling.
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so pending events are sent each time the
        // activity returns.
        AnalyticsTracker.sendPendingEvents(AnalyticsHelper.getOriginFromIntent(intent))
    }



    /**
     * An image URL wins over a video. A video requires the index extra, because index!! throws
     * without it; getCallingIntentVideo always writes one. With neither extra, nothing is added
     * and the container stays empty.
     */
    private fun loadFragment() {
        val mediaFragment =
            if (imageUrl != null) {
                navigator.navigateToFullScreenMediaFragment(imageUrl!!)
            } else if (video != null) {
                navigator.navigateToFullScreenVideoFragment(video!!, index!!)
            } else {
                null
            }
        mediaFragment?.let {
            supportFragmentManager.beginTransaction().
                add(getContainerId(), mediaFragment, FullScreenMediaFragment.TAG).commit()
        }
    }


    /**
     * First hide stage. It hides the action bar at once and cancels any pending show so it cannot
     * undo the hide. It then posts the bar flags UI_ANIMATION_DELAY (300 ms) later.
     */
    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        isFullscreen = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in [delayMillis] milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }

    /**
     * This is where loadFragment adds the media fragment, and it matches the view found in
     * onCreate.
     */
    override fun getContainerId(): Int {
        return R.id.fullscreen_container
    }

}
