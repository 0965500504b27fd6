/*
 * Implements a no-argument function that reads the EditText's current text on every call and shows
 * or hides the description error view, keeping no state of its own.
 */
package com.evdedex.agoraimages.presentation.upload

import android.widget.EditText

import com.evdedex.agoraimages.databinding.FragmentUploadBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

// Shows the description error once the text reaches the length limit.
internal class DescriptionLengthAction(private val text: EditText, private val binding: FragmentUploadBinding) :
    () -> Unit {
    override fun invoke() {
        // The bound is inclusive: a 9999-character text shows the error, and a 9998-character one
        // hides it again.
        if (text.text.toString().length >= 9999) {
            binding.fragmentUploadDescriptionError.visible()
        } else {
            binding.fragmentUploadDescriptionError.gone()
        }
    }
}
