package com.evdedex.agoraimages.utils.listeners

import android.view.View

/**
 * Item is nullable, so handlers must cope with a click that has no item behind it.
 */
interface OnRecyclerViewItemClickListener<T> {
    fun onItemClick(view : View, position : Int, item : T?)
}
