/*
 * Adds space above a list item only when it and the item before it both have view type 1 in
 * MediaListAdapter. The gap is the divider drawable's intrinsic height.
 */
package com.evdedex.agoraimages.customviews.decorators

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.agoraimages.presentation.medialist.adapter.MediaListAdapter

class MediaListDecorator(
    override val context: Context,
    override val dividerDrawable: Drawable): WallDecorator(context, dividerDrawable) {


    override fun getItemOffsets(
        outRect: Rect,
        view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Position 0 has no item before it, and a view with no adapter position gives -1, so both
        // are skipped.
        if (itemPosition > 0) {
            val itemViewType = (parent.adapter as MediaListAdapter).getItemViewType(itemPosition)
            if (parent.getChildAdapterPosition(view) != 0 && itemViewType == 1) {
                val previousItemType = (parent.adapter as MediaListAdapter).getItemViewType(itemPosition - 1)
                if (itemViewType == 1 && previousItemType == 1) {
                    outRect.top = dividerDrawable.intrinsicHeight
                }
            }
        }
    }

}
