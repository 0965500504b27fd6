package com.evdedex.agoraimages.utils.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls loadMore once when a forward scroll brings the end of the list near. It asks again only
 * after the list has grown, so a page that adds nothing ends the paging.
 */
class InfiniteScrollListener<T : LinearLayoutManager>(
    private val loadMore: () -> Unit,
    private val layoutManager: T
) : RecyclerView.OnScrollListener() {

    private var loading = true
    private var previousTotal = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dx <= 0 && dy <= 0) return
        val total = layoutManager.itemCount
        if (total < previousTotal) previousTotal = total
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() >= total - 1 - VISIBLE_THRESHOLD) {
            loading = true
            loadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
