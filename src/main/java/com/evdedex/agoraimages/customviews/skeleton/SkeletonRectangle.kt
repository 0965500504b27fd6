package com.evdedex.agoraimages.customviews.skeleton

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R

/**
 * Placeholder block of the skeleton layouts shown while content loads: a light grey rounded
 * rectangle. The shimmer of ViewSkeletonScreen runs over it.
 */
open class SkeletonRectangle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.agora_light_grey))
            cornerRadius = cornerRadius()
            if (isCircle()) shape = GradientDrawable.OVAL
        }
    }

    protected open fun cornerRadius(): Float = resources.getDimension(R.dimen.corner_radius) / 2

    protected open fun isCircle(): Boolean = false
}
