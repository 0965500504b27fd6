package com.evdedex.agoraimages.customviews.skeleton

import android.content.Context
import android.util.AttributeSet

/**
 * Round placeholder of the skeleton layouts, for avatars and icons.
 */
class SkeletonCircle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkeletonRectangle(context, attrs, defStyleAttr) {

    override fun isCircle(): Boolean = true
}
