/*
 * A single callback that reports the item of type T that was selected.
 */
package com.evdedex.agoraimages.utils.listeners

interface SimpleItemListener<T> {

    fun onItemSelected(itemSelected : T )

}
