/*
 * Spaces items in a horizontal RecyclerView. The dp values are turned into pixels once, at
 * construction. Each item gets a right gap, and the start of the first item and the end of the
 * last get the larger edge margin.
 */
package com.evdedex.agoraimages.customviews.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.utils.extensions.toPx
import kotlin.math.roundToInt

class HorizontalRecyclerViewDecorator(
    val context: Context,
    val separationDp: Int,
    val startEndSeparationDp: Int): RecyclerView.ItemDecoration() {

    val firstLastItemMargin = startEndSeparationDp.toPx(context).roundToInt()
    val itemSeparation = separationDp.toPx(context).roundToInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.layoutManager?.itemCount ?: 0

        when (itemPosition) {
            0 -> {
                outRect.left = firstLastItemMargin
                outRect.right = itemSeparation
            }
            // With a single item, position 0 matches first, so that item gets itemSeparation on
            // its right, not the edge margin.
            itemCount - 1 -> {
                outRect.right = firstLastItemMargin
            }
            else -> {
                outRect.right = itemSeparation
            }
        }
    }
}
