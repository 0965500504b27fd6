package com.evdedex.agoraimages.customviews.drawable

/**
 * Corner indices for rounding one corner of an image at a time, as taken by
 * RoundedImageView.setCornerRadius.
 */
object RoundedDrawable {
    const val TOP_LEFT = 0
    const val TOP_RIGHT = 1
    const val BOTTOM_RIGHT = 2
    const val BOTTOM_LEFT = 3
}
