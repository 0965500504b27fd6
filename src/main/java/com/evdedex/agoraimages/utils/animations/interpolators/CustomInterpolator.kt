package com.evdedex.agoraimages.utils.animations.interpolators

import android.view.animation.Interpolator

import androidx.core.view.animation.PathInterpolatorCompat

class CustomInterpolator(val controlPoints: ControlPoints) {


    /**
     * Builds a cubic Bezier easing curve from (0,0) to (1,1), shaped by the two control points.
     */
    fun create() : Interpolator = PathInterpolatorCompat.create(controlPoints.x1, controlPoints.y1, controlPoints.x2, controlPoints.y2);

    companion object {
        fun getEaseOutInterpolator(): ControlPoints
        = ControlPoints(0f, 0f, 0.58f, 1.0f)


        fun getEaseInInterpolator(): ControlPoints
        = ControlPoints(0.42f, 0f, 1.0f, 1.0f)


        
    }
}

/**
 * The two control points of a cubic Bezier curve that starts at (0,0) and ends at (1,1).
 */
data class ControlPoints(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
