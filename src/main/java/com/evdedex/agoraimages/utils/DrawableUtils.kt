package com.evdedex.agoraimages.utils

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.utils.extensions.toPx
import kotlin.math.roundToInt

object DrawableUtils {

    /** A span showing the drawable at widthDp by heightDp, aligned to the text baseline. */
    fun getImageSpan(context: Context, @DrawableRes drawableRes: Int, widthDp: Int, heightDp: Int): ImageSpan {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        drawable.setBounds(0, 0, widthDp.toPx(context).roundToInt(), heightDp.toPx(context).roundToInt())
        return ImageSpan(drawable, ImageSpan.ALIGN_BASELINE)
    }
}
