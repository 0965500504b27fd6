/*
 * A callback that reports a picker click together with an integer type code.
 */
package com.evdedex.agoraimages.customviews

interface OnAiEditTextComponentListener {
    fun onClickPicker(type: Int)
}
