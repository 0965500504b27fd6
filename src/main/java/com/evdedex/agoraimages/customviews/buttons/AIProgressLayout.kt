package com.evdedex.agoraimages.customviews.buttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R

/**
 * Layout behind the button of AIProgressBarButton. It paints its whole area in the progress
 * background colour, then the part done (progress 0-100, from the left) in solid orange, under
 * its children.
 */
class AIProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.agora_orange)
    }
    private var mProgress = 0

    init {
        setWillNotDraw(false)
    }

    fun setProgress(progress: Int) {
        mProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressBackgroundColor(@ColorRes colorRes: Int) {
        mBackgroundPaint.color = ContextCompat.getColor(context, colorRes)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mBackgroundPaint)
        canvas.drawRect(0f, 0f, width * mProgress / 100f, height.toFloat(), mProgressPaint)
    }
}
