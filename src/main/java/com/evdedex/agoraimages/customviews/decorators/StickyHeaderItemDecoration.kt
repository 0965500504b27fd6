/*
 * Draws a copy of the current section's header over the top of a RecyclerView and slides it up as
 * the next header reaches it. onDrawOver finds the top child's section header through
 * getHeaderViewForItem. That method builds, binds, measures and lays out a detached header view,
 * and caches it in currentHeader. getChildInContact then finds the child under the header's bottom
 * edge to decide whether it is pushed. A listener installed at construction clears the cache after
 * each layout of the list.
 */
package com.evdedex.agoraimages.customviews.decorators

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The listener is never removed, so action runs after every layout of the view, not only the next
 * one.
 */
inline fun View.doOnEachNextLayout(crossinline action: (view: View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        action(view)
    }
}

/**
 * Keeps the header of the section at the top of the list drawn over it, until the next header
 * pushes it up. isHeader tells which adapter positions are headers; it is asked at draw time.
 */
class StickyHeaderItemDecoration(
    parent: RecyclerView,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /** The header drawn last: its adapter, position and view. Cleared on every layout. */
    private var currentHeader: Triple<RecyclerView.Adapter<*>, Int, View>? = null

    init {
        // Dropping the cache makes the next draw rebuild the header from current adapter data and
        // the current list width.
        parent.doOnEachNextLayout { currentHeader = null }
    }

    /**
     * Example: header height 40, paddingTop 0, so contactPoint is 40. If a header child spans
     * 30..90, the canvas moves to 30 - 40 = -10 and the sticky header shows 10 px higher.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Child 0 is the topmost attached view; with no children nothing is drawn.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val header = getHeaderViewForItem(topPosition, parent) ?: return
        // The header is laid out with top 0, so bottom equals its height, offset by the list's top
        // padding.
        val contactPoint = header.bottom + parent.paddingTop
        val childInContact = getChildInContact(parent, contactPoint)
        val pushedUp = childInContact != null && isHeader(parent.getChildAdapterPosition(childInContact))
        // save and restore keep the translation from leaking into later drawing on this canvas.
        c.save()
        c.translate(0f, if (pushedUp) (childInContact!!.top - header.height).toFloat() else parent.paddingTop.toFloat())
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        // The unchecked cast lets createViewHolder and onBindViewHolder be called with a concrete
        // holder type; with no adapter nothing is drawn.
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // Example: headers at positions 0 and 5 with top item 7 give 5; if no header sits at or
        // above the item, nothing is drawn.
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        // The cached view is reused only for the same adapter instance and the same header
        // position.
        currentHeader?.let { (headerAdapter, position, view) ->
            if (headerAdapter === adapter && position == headerPosition) return view
        }
        // The holder is created outside the recycler pool, so this view is never a child of the
        // list and appears only through header.draw.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition))
        adapter.onBindViewHolder(holder, headerPosition)
        val header = holder.itemView
        // Width is fixed to the list's inner width; height is unconstrained, so the header takes
        // its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        header.measure(widthSpec, heightSpec)
        header.layout(parent.paddingLeft, 0, parent.width - parent.paddingRight, header.measuredHeight)
        currentHeader = Triple(adapter, headerPosition, header)
        return header
    }

    /**
     * Top is inclusive and bottom exclusive, so exactly one child matches at a boundary; returns
     * null when no child covers the point.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? =
        (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }
}
