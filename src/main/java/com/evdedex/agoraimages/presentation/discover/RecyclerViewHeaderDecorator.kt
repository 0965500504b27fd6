package com.evdedex.agoraimages.presentation.discover

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws headerView above the first item of the list, in a gap left for it, so it scrolls away
 * with the list. The header is only drawn: it takes no touches.
 */
class RecyclerViewHeaderDecorator(private val headerView: View) : RecyclerView.ItemDecoration() {

    private fun measureHeader(parent: RecyclerView) {
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        if (headerView.width == width && !headerView.isLayoutRequested) return
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            measureHeader(parent)
            outRect.top = headerView.measuredHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == 0) {
                c.save()
                c.translate(parent.paddingLeft.toFloat(), (child.top - headerView.measuredHeight).toFloat())
                headerView.draw(c)
                c.restore()
            }
        }
    }
}
