/*
 * Offsets and drawing meet only through the layout manager's top decoration height. Whatever gap
 * getItemOffsets leaves above a child, onDraw fills it with the divider across the list's padded
 * width.
 */
package com.evdedex.agoraimages.customviews.decorators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the divider between consecutive items. Subclasses choose where in getItemOffsets; the
 * divider is drawn in every top gap they leave.
 */
open class WallDecorator(
    open val context: Context,
    open val dividerDrawable: Drawable
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap, and neither does a view that has no adapter position (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = dividerDrawable.intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val gap = layoutManager.getTopDecorationHeight(child)
            if (gap > 0) {
                // The divider sits just above the child's top margin and is exactly gap pixels
                // tall. Example: child top 120, margin 8 and gap 2 give bounds from 110 to 112.
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                dividerDrawable.setBounds(parent.paddingLeft, bottom - gap, parent.width - parent.paddingRight, bottom)
                dividerDrawable.draw(c)
            }
        }
    }
}
