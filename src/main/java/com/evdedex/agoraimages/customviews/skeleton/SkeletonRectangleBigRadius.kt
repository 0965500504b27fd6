package com.evdedex.agoraimages.customviews.skeleton

import android.content.Context
import android.util.AttributeSet
import com.evdedex.agoraimages.R

/**
 * Skeleton placeholder for cards: the same block as SkeletonRectangle with card-sized corners.
 */
class SkeletonRectangleBigRadius @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkeletonRectangle(context, attrs, defStyleAttr) {

    override fun cornerRadius(): Float = resources.getDimension(R.dimen.corner_radius) * 2
}
