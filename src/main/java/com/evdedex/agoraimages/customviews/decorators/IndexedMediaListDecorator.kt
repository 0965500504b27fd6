package com.evdedex.agoraimages.customviews.decorators

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider once, above the item at index (in a voting list, the first media that no
 * longer survives). An index of -1 draws nothing.
 */
class IndexedMediaListDecorator(
    override val context: Context,
    override val dividerDrawable: Drawable,
    private val index: Int
) : WallDecorator(context, dividerDrawable) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (index >= 0 && parent.getChildAdapterPosition(view) == index) {
            outRect.top = dividerDrawable.intrinsicHeight
        }
    }
}
