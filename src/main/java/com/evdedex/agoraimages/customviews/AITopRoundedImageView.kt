/*
 * Clips an image view to a rounded rectangle before the image is drawn. The corner radius and
 * all-corners flag are read once, when the view is constructed. On each draw the clip rect is
 * rebuilt from the current size and clipPath runs before super.onDraw, so anything outside the
 * rounded shape is cut off.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.evdedex.agoraimages.R

class AITopRoundedImageView : AppCompatImageView {

    private var rectf: RectF? = null
    var path = Path()
    private var allRound = false
    var radius = 0f

    /**
     * The shorter constructors delegate to the three-argument one, so initialize runs however the
     * view is created.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }


    override fun onDraw(canvas: Canvas) {
        generateRectF()
        // The path is reused between draws and must be reset, or old rects would pile up.
        path.reset()

        if (rectf != null)
            path.addRoundRect(rectf!!, radius, radius, Path.Direction.CW)

        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AITopRoundedImageView, 0, 0)

        // Attribute indices within R.styleable.AITopRoundedImageView: 1 = corner radius, 0 = round all corners
        radius = styledAttributes.getDimension(1, resources.getDimension(R.dimen.corner_radius))
        allRound = styledAttributes.getBoolean(0, false)

        styledAttributes.recycle()
    }

    // Unless all corners are rounded, the rect extends below the view so only the top corners show rounded
    private fun generateRectF() {
        // Example: width 200, height 100, radius 16 gives a rect from 0,0 to 200,116. Its bottom
        // corners fall below the view, so only the top ones appear round.
        rectf = if (allRound) RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
                else RectF(0f, 0f, this.width.toFloat(), this.height + radius)
    }
}
