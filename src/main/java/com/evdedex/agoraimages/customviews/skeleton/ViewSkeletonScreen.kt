/*
 * Replaces a view with an inflated skeleton placeholder, optionally wrapped in a shimmer
 * animation, and swaps the original back on hide. A Builder collects the target view, the skeleton
 * layout and the shimmer settings. The private constructor copies these settings into read-only
 * fields, so later Builder changes do not alter a screen already built. On show, the code inflates
 * the skeleton against the target's parent, wraps either the whole skeleton or one child view in a
 * ShimmerLayout, and hands the result to ViewReplacer.replace; hide stops the animation and calls
 * ViewReplacer.restore. The target view must already have a parent when show runs.
 */
package com.evdedex.agoraimages.customviews.skeleton

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.ViewReplacer
import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * ---------------------------------------------------------------------------------
 * @description : Custom skeleton screen with shimmer animation
 * ---------------------------------------------------------------------------------
 */
class ViewSkeletonScreen private constructor(val builder: Builder) : SkeletonScreen {

    private val TAG = ViewSkeletonScreen::class.java.name

    private val mActualView: View
    private val mSkeletonResID: Int
    private val mShimmerColor: Int
    private val mViewReplacer: ViewReplacer
    private val mShimmerViewResID: Int

    //shimmerLayout
    private val mShimmer: Boolean
    private val mShimmerAngle: Int
    private val mShimmerDuration: Int

    init {
        this.mActualView = builder.mView
        this.mSkeletonResID = builder.mSkeletonLayoutResID
        this.mShimmer = builder.mShimmer
        this.mShimmerDuration = builder.mShimmerDuration
        this.mShimmerAngle = builder.mShimmerAngle
        this.mShimmerColor = builder.mShimmerColor
        this.mShimmerViewResID = builder.mShimmerViewResID
        // The replacer is bound to the target view once, so every show and hide on this instance
        // acts on that same view.
        this.mViewReplacer = ViewReplacer(builder.mView)
    }

    /**
     * Wraps only shimmerView in a new ShimmerLayout inside skeletonView, leaving the rest of the
     * skeleton static, and returns skeletonView itself. The wrapper takes over shimmerView's
     * layout params so it fills the same space, but it is appended as the last child of
     * skeletonView rather than at shimmerView's old index.
     */
    private fun generateShimmerView(
        skeletonView: ViewGroup,
        shimmerView: View
    ): ViewGroup {
        // Passing skeletonView as root with attachToRoot false gives the inflated wrapper layout
        // params suited to that parent without adding it yet.
        val shimmerLayout =
            LayoutInflater.from(mActualView.context).inflate(R.layout.layout_shimmer, skeletonView, false) as ShimmerLayout
        shimmerLayout.setShimmerColor(mShimmerColor)
        shimmerLayout.setShimmerAngle(mShimmerAngle)
        shimmerLayout.setShimmerAnimationDuration(mShimmerDuration)

        val lp = shimmerView.layoutParams
        if (lp != null) {
            shimmerLayout.layoutParams = lp
        }
        (shimmerView.parent as ViewGroup).removeView(shimmerView)
        shimmerLayout.addView(shimmerView)

        //Start and stop the shimmer animation on attach or detach
        shimmerLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(p0: View) {
                shimmerLayout.startShimmerAnimation()
            }

            override fun onViewDetachedFromWindow(p0: View) {
                shimmerLayout.stopShimmerAnimation()
            }
        })
        shimmerLayout.startShimmerAnimation()
        // A higher z draws the wrapper above siblings in skeletonView with a lower z, so the
        // animated child is not covered by the static parts.
        shimmerLayout.z = 40f

        (skeletonView).addView(shimmerLayout)
        return skeletonView
    }

    /**
     * Wraps a fresh inflation of the whole skeleton layout in a ShimmerLayout and returns the
     * wrapper, which then stands in for the skeleton as a whole. The wrapper copies the inflated
     * skeleton's layout params, so it is sized as the plain skeleton would be.
     */
    private fun generateShimmerContainerLayout(parentView: ViewGroup): ShimmerLayout {
        val shimmerLayout =
            LayoutInflater.from(mActualView.context).inflate(R.layout.layout_shimmer, parentView, false) as ShimmerLayout
        shimmerLayout.setShimmerColor(mShimmerColor)
        shimmerLayout.setShimmerAngle(mShimmerAngle)
        shimmerLayout.setShimmerAnimationDuration(mShimmerDuration)
        val actualView =
            LayoutInflater.from(mActualView.context).inflate(mSkeletonResID, shimmerLayout, false)
        val lp = actualView.layoutParams
        if (lp != null) {
            shimmerLayout.layoutParams = lp
        }
        shimmerLayout.addView(actualView)

        //Start and stop the shimmer animation on attach or detach
        shimmerLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Restarts the animation whenever the wrapper returns to a window, pairing with the
            // stop on detach so the animation runs only while attached.
            override fun onViewAttachedToWindow(p0: View) {
                shimmerLayout.startShimmerAnimation()
            }

            override fun onViewDetachedFromWindow(p0: View) {
                shimmerLayout.stopShimmerAnimation()
            }
        })
        shimmerLayout.startShimmerAnimation()
        return shimmerLayout
    }


    /**
     * Returns null when the target has no parent, which makes show do nothing. Otherwise it
     * returns the bare skeleton, the shimmer wrapper, or the skeleton with one shimmering child,
     * chosen by mShimmer and mShimmerViewResID.
     */
    private fun generateSkeletonLoadingView(): View? {
        if (mActualView.parent == null) {
            Log.e(TAG, "the source view have not attach to any view")
            return null
        }
        // The parent serves only as the inflation root so the skeleton gets matching layout
        // params.
        val currentView: ViewGroup = (mActualView.parent as ViewGroup)
        var skeletonView: View =
            LayoutInflater.from(mActualView.context).inflate(mSkeletonResID, currentView, false)

        if (mShimmer) {
            // 0 is the Builder default meaning no child was picked, so the whole skeleton
            // shimmers; any nonzero id shimmers only that child, and with mShimmer false both
            // cases are skipped and the bare skeleton is returned.
            skeletonView = if (mShimmerViewResID == 0) {
                generateShimmerContainerLayout(currentView)
            } else {
                val myView = skeletonView.findViewById<View>(mShimmerViewResID)
                // The skeleton root must be a ViewGroup here, otherwise the cast throws
                // ClassCastException.
                generateShimmerView((skeletonView as ViewGroup), myView)
            }
        }
        return skeletonView
    }

    override fun show() {
        val loadingView = generateSkeletonLoadingView()
        if (loadingView != null) {
            this.mViewReplacer.replace(loadingView)
        }
    }

    override fun hide() {
        //Stop the shimmer animation if the skeleton screen contains one
        if (mViewReplacer.getTargetView() is ShimmerLayout) {
            val shimmerLayout =
                mViewReplacer.getTargetView() as ShimmerLayout
            shimmerLayout.stopShimmerAnimation()
        }
        this.mViewReplacer.restore()
    }

    /**
     * Holds the settings for one target view; each setter changes this instance and returns it for
     * chaining.
     */
    class Builder(val mView: View) {
        /**
         * Stays 0 until load is called, and neither show nor build checks it, so load must come
         * first or inflating the skeleton fails.
         */
        var mSkeletonLayoutResID: Int = 0
        var mShimmerViewResID: Int = 0
        var mShimmer: Boolean
        var mShimmerColor: Int
        var mShimmerDuration: Int
        var mShimmerAngle: Int

        init {
            mShimmer = true
            mShimmerDuration = 1000
            mShimmerAngle = 20
            mShimmerColor = ContextCompat.getColor(mView.context, R.color.shimmer_color)
        }

        /**
         * Returns a new Builder for the given view with default settings; nothing set on this
         * Builder is carried over.
         */
        fun bind(view: View): Builder {
            return Builder(view)
        }

        /**
         * the skeleton layout resource id which will be set to actual view when the view
         * is loading
         *
         * @param skeletonLayoutResID the layout resource id of the skeleton
         * @return Builder
         */
        fun load(@LayoutRes skeletonLayoutResID: Int): Builder {
            this.mSkeletonLayoutResID = skeletonLayoutResID
            return this
        }

        /**
         * Set shimmer the color
         *
         * @param shimmerColor int
         * @return Builder
         */
        fun color(@ColorRes shimmerColor: Int): Builder {
            // The resource is resolved to a color int immediately with the target view's context,
            // just as the default is in init.
            this.mShimmerColor = ContextCompat.getColor(mView.context, shimmerColor)
            return this
        }

        /**
         * Whether enable shimmer not, default is true
         *
         * @param shimmer boolean
         * @return Builder
         */
        fun shimmer(shimmer: Boolean): Builder {
            this.mShimmer = shimmer
            return this
        }

        /**
         * The duration of the shimmer animation, the default value is 1000
         *
         * @param shimmerDuration int
         * @return Builder
         */
        fun duration(shimmerDuration: Int): Builder {
            this.mShimmerDuration = shimmerDuration
            return this
        }

        /**
         * The shimmer animation angle, the default value is 20
         *
         * @param shimmerAngle int
         * @return Builder
         */
        fun angle(shimmerAngle: Int): Builder {
            this.mShimmerAngle = shimmerAngle
            return this
        }

        /**
         * Specify the shimmer view ID to set the shimmer animation to the specific view instead of all skeleton view.
         *
         * @param shimmerViewResID int
         * @return Builder
         */
        fun shimmerView(shimmerViewResID: Int): Builder {
            this.mShimmerViewResID = shimmerViewResID
            return this
        }

        /**
         * Show skeleton screen
         *
         * @return ViewSkeletonScreen
         */
        fun show(): ViewSkeletonScreen {
            // Shows at once, so the target must already have a parent; otherwise the returned
            // screen shows nothing until show is called again later.
            val skeletonScreen = ViewSkeletonScreen(this)
            skeletonScreen.show()
            return skeletonScreen
        }

        /**
         * Build skeleton screen
         *
         * @return ViewSkeletonScreen
         */
        fun build(): ViewSkeletonScreen {
            // Builds without showing, leaving the caller to call show once the target is attached.
            return ViewSkeletonScreen(this)
        }
    }
}
