/*
 * A full-screen overlay that, after a quick triple tap, darkens the screen and shows display sizes
 * and the class name of the fragment currently in front. Construction first attaches the tap
 * listener, then inflates the layout, binds its widgets and fills in the size text. The listener
 * keeps a sliding window of recent down events and, when they match, calls setUpView and then
 * appear. setUpView finds the front fragment through the hosting FragmentActivity's fragment
 * manager and descends into child fragment managers. Screen sizes live in the companion object and
 * are shared by every instance.
 */
package com.evdedex.agoraimages.developerview.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.developerview.R
import kotlin.math.abs

class DeveloperOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * A zero dpHeight means the metrics have not been computed yet, so setMeasures reads
         * display metrics only while this is still zero.
         */
        var dpHeight: Float = 0F
        var dpWidth: Float = 0F
        var pxHeight: Int = 0
        var pxWidth: Int = 0
    }

    // Constants
    private val TIME_LAPSE = 600
    /**
     * Largest horizontal distance, in MotionEvent.x pixels, allowed between two consecutive taps.
     */
    private val X_DEVIATION_TOLERANCE = 60
    private val REQUIRED_HITS = 3

    // Inner class
    private data class Touch(
        val timeStamp: Long,
        val x: Float,
    )

    // Properties
    private val touches: ArrayList<Touch> = ArrayList()
    private var mTvWidthDp: TextView ? = null
    private var mTvHeightDpTextView: TextView ? = null
    private var mTvHeightPx: TextView ? = null
    private var mTvWidthPx: TextView ? = null
    private var mBtnMore: Button ? = null
    private var mLlContainer: LinearLayout ? = null
    private var mBtnClose: Button ? = null
    private var mTvScreenLabel: TextView ? = null
    /**
     * Holds a Fragment or, when the activity has no fragments, this view's Context; only its
     * simple class name is displayed.
     */
    private var mHighlightedView: Any ? = null

    init {
        initialize()
    }

    private fun initialize() {
        setUpTouchListener()
        // Inflated with a null root and then added explicitly, so the layout's root view becomes a
        // child of this overlay before its widgets are looked up.
        inflate(context, R.layout.view_developer, null)
            .also { view -> addView(view) }
            .run {
                setUpWidgets(this)
            }
    }

    private fun setUpWidgets(root: View) {
        mTvWidthDp = root.findViewById<View>(R.id.tv_width_dp) as TextView
        mTvHeightDpTextView = root.findViewById<View>(R.id.tv_height_dp) as TextView
        mTvWidthPx = root.findViewById<View>(R.id.tv_width_px) as TextView
        mTvHeightPx = root.findViewById<View>(R.id.tv_height_px) as TextView
        mBtnMore = root.findViewById<View>(R.id.btn_dev_more) as Button
        mLlContainer = root.findViewById<View>(R.id.ll_developer_content) as LinearLayout
        mBtnClose = root.findViewById<View>(R.id.btn_developer_ok) as Button
        mTvScreenLabel = root.findViewById<View>(R.id.tv_developer_screen_label) as TextView
        setMeasures()
        mBtnClose ?. setOnClickListener { disappear() }
        mBtnMore ?. setOnClickListener {
            context.startActivity(Intent(context, DeveloperViewActivity::class.java))
        }
    }

    // Shows the developer overlay after REQUIRED_HITS taps at about the same x position within TIME_LAPSE ms
    private fun setUpTouchListener() {
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Dropping the oldest entry before adding keeps the list at most REQUIRED_HITS
                    // long, a sliding window of the latest taps.
                    if (touches.size >= REQUIRED_HITS) {
                        touches.removeAt(0)
                    }
                    touches.add(
                        Touch(
                            System.currentTimeMillis(),
                            event.x
                        )
                    )
                    if (touches.size == REQUIRED_HITS) {
                        val lastTouch = touches[REQUIRED_HITS - 1]
                        val firstTouch = touches[0]
                        // Only the span between the first and last tap is checked; downs at 1000,
                        // 1250 and 1550 ms give 550 ms, under 600, so they pass.
                        val lapse = lastTouch.timeStamp - firstTouch.timeStamp
                        if (lapse < TIME_LAPSE) {
                            var allCompliant = true
                            for (i in 1 until REQUIRED_HITS) {
                                val currentTouch = touches[i]
                                val previousTouch = touches[i - 1]
                                // Each tap is compared only with the one before, so drift adds up:
                                // x values of 100, 150 and 200 pass although the first and last
                                // differ by 100.
                                if (abs(currentTouch.x - previousTouch.x) > X_DEVIATION_TOLERANCE) {
                                    allCompliant = false
                                    break
                                }
                            }
                            if (allCompliant) {
                                setUpView()
                                appear()
                            }
                        }
                    }
                }
            }
            // The listener never consumes the event, so it still reaches the view's own touch
            // handling.
            false
        }
    }

    internal fun removeTouchListener() {
        setOnTouchListener(null)
    }

    internal fun setUpView() {
        mHighlightedView = getCurrentHightlightedView()
        // Shows the simple class name of the resolved object, or an empty string if the chain
        // yields null.
        mTvScreenLabel ?. text = mHighlightedView ?. javaClass ?. simpleName.orEmpty()
        initMacrosList()
    }

    private fun appear() {
        // A semi-transparent black backdrop dims the screen content behind the panels.
        setBackgroundColor(Color.parseColor("#CC000000"))
        mBtnClose ?. visibility = View.VISIBLE
        mLlContainer ?. visibility = View.VISIBLE
        mBtnMore ?. visibility = View.VISIBLE
    }

    private fun disappear() {
        setBackgroundColor(Color.TRANSPARENT)
        mBtnClose ?. visibility = View.GONE
        mLlContainer ?. visibility = View.GONE
        mBtnMore ?. visibility = View.GONE
    }

    private fun getCurrentHightlightedView(): Any {
        // An empty fragment list falls back to the Context, so the label then shows the hosting
        // class name.
        val fragmentManager = getActivityParent().supportFragmentManager
        return when {
            // A single fragment is returned directly; any larger count goes through
            // determineCurrentFragment.
            fragmentManager.fragments.isNotEmpty() ->
                if (fragmentManager.fragments.size == 1) {
                    fragmentManager.fragments.first()
                } else {
                    determineCurrentFragment(fragmentManager.fragments)
                }
            else -> context
        }
    }

    private fun getActivityParent(): FragmentActivity {
        // Climbs three parents up the view tree and casts that view's context, so the overlay must
        // sit at that depth inside a FragmentActivity.
        return (parent.parent.parent as View)
            .context as FragmentActivity
    }

    // With two fragments, the last one is taken when it sits at x = 0, otherwise the first one
    private fun determineCurrentFragment(fragments: List<Fragment>): Fragment {
        return fragments.toMutableList()
            .let { fragmentList ->
                var currentFragment: Fragment ? = null
                when {
                    fragmentList.size == 2 -> {
                        // A fragment without a view gives null here, which is not equal to 0F, so
                        // the first fragment is chosen.
                        currentFragment = if (fragmentList.last().view ?. x == (0F)) {
                            fragmentList.last()
                        } else {
                            fragmentList[0]
                        }
                    }
                    fragmentList.size == 1 -> {
                        currentFragment = fragmentList.first()
                    }
                    // With three or more fragments the last one in the list is taken.
                    fragmentList.size > 0 -> {
                        currentFragment = fragmentList.last()
                    }
                }
                currentFragment
            }
            .let { currentFragment ->
                if (currentFragment != null) {
                    val subFragments = currentFragment.childFragmentManager.fragments
                    // Descends into the chosen fragment's children; a single child is returned
                    // directly without looking further down, while two or more recurse through the
                    // same rules.
                    when (subFragments.size) {
                        0 -> currentFragment
                        1 -> subFragments.first()
                        else -> determineCurrentFragment(subFragments)
                    }
                } else null
            } !!
    }

    private fun setMeasures() {
        if (dpHeight == 0F) {
            val displayMetrics = resources.displayMetrics
            // Converts pixels to dp by dividing by density, for example 1920 px at density 3.0
            // gives 640.0 dp.
            dpHeight = displayMetrics.heightPixels / displayMetrics.density
            dpWidth = displayMetrics.widthPixels / displayMetrics.density
            pxHeight = displayMetrics.heightPixels
            pxWidth = displayMetrics.widthPixels
        }
        // The dp values are Floats and print with decimals, for example "640.0 width dp".
        mTvWidthDp ?. text = "$dpWidth width dp"
        mTvWidthPx ?. text = "$pxWidth width px"
        mTvHeightDpTextView ?. text = "$dpHeight height dp"
        mTvHeightPx ?. text = "$pxHeight height px"
    }

    private fun initMacrosList() {}
}
