/*
 * Callback for a clicked list item, passing its view, its position and the item bound to it.
 */
package com.evdedex.agoraimages.utils.listeners

import android.view.View

interface OnRecyclerViewItemClickListener<T> {
    fun onItemClick(view : View, position : Int, item : T)
}
