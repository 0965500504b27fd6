/*
 * Adds EditText helpers for reacting to edits and for appending an input filter.
 */
package com.evdedex.agoraimages.utils.extensions

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

fun EditText.onTextChanged(onTextChanged: () -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // The callback runs on every change but does not receive the new text. The before and
        // after hooks do nothing.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanged.invoke()
        }
    })
}

/**
 * Copies the current filters and appends the new one, keeping existing filters and placing it
 * last.
 */
fun EditText.addInputFilter(inputFilter: InputFilter) {
    val filterArray = this.filters
    val filters = filterArray.toMutableList().apply {
        add(inputFilter)
    }.toTypedArray()
    // Assigning the property installs the list; the copied array alone has no effect.
    this.filters = filters
}
