/*
 * Plays an XML animation resource on a view and sets the view's final visibility when it ends. The
 * enter helpers leave the view VISIBLE, and the exit helper leaves it GONE. A caller may pass its
 * own AnimationListener, which receives each event through a wrapping listener.
 */
package com.evdedex.agoraimages.utils

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.evdedex.agoraimages.R

/**
 * Slides views in and out of the screen edges with the app's enter/exit animations.
 */
object AgoraAnimationUtils {

    private fun animate(context: Context, view: View, @AnimRes anim: Int, visibility: Int, listener: Animation.AnimationListener?) {
        val animation = AnimationUtils.loadAnimation(context, anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                listener?.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Visibility is applied before the caller's onAnimationEnd, so the caller already
                // sees the final state.
                view.visibility = visibility
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                listener?.onAnimationRepeat(animation)
            }
        })
        // Shown first even for an exit, since a GONE view draws no animation; the exit's GONE
        // comes only when it ends.
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    fun animateViewEnterTop(context: Context, view: View, listener: Animation.AnimationListener? = null) =
        animate(context, view, R.anim.enter_from_top, View.VISIBLE, listener)

    fun animateViewEnterBottom(context: Context, view: View, listener: Animation.AnimationListener? = null) =
        animate(context, view, R.anim.enter_from_bottom, View.VISIBLE, listener)

    fun animateViewExitTop(context: Context, view: View, listener: Animation.AnimationListener? = null) =
        animate(context, view, R.anim.exit_to_top, View.GONE, listener)
}
