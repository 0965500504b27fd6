/*
 * A click callback that receives a single item of any type, possibly null.
 */
package com.evdedex.agoraimages.presentation.genericinterfaces

interface OnClickListener {
    fun onClick(item: Any?)
}
