/*
 * Draws a centred row of dots, one per adapter page of the attached ViewPager, and redraws
 * whenever a page is selected. Before setViewPager is called it draws nothing.
 */
package com.evdedex.agoraimages.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.evdedex.agoraimages.R

/**
 * Page indicator of a ViewPager (the tutorial's): one dot per page in a row, the current page's
 * dot in the accent colour, the others light grey.
 */
class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var viewPager: ViewPager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setViewPager(pager: ViewPager) {
        viewPager = pager
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Only invalidates, so each redraw reads currentItem afresh in onDraw.
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pager = viewPager ?: return
        // A pager without an adapter counts as zero pages and draws no dots.
        val count = pager.adapter?.count ?: 0
        val radius = height / 4f
        val step = radius * 4
        // Dot centres sit four radii apart and the row is centred. Example: height 40 and width
        // 200 with three pages give radius 10 and step 40, with centres at 60, 100 and 140.
        var x = (width - step * (count - 1)) / 2f
        for (page in 0 until count) {
            paint.color = ContextCompat.getColor(context,
                if (page == pager.currentItem) R.color.agora_blue else R.color.agora_light_grey)
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}
