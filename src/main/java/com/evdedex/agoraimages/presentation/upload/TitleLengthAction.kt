/*
 * Implements a no-argument function that rechecks the title EditText's length on every call and
 * shows or hides the title error view.
 */
package com.evdedex.agoraimages.presentation.upload

import android.widget.EditText

import com.evdedex.agoraimages.databinding.FragmentUploadBinding
import com.evdedex.agoraimages.utils.extensions.gone
import com.evdedex.agoraimages.utils.extensions.visible

// Shows the title error once the text reaches the length limit.
internal class TitleLengthAction(private val text: EditText, private val binding: FragmentUploadBinding) :
    () -> Unit {
    override fun invoke() {
        // The bound is inclusive: a 99-character title shows the error, and a 98-character one
        // hides it again.
        if (text.text.toString().length >= 99) {
            binding.fragmentUploadTitleError.visible()
        } else {
            binding.fragmentUploadTitleError.gone()
        }
    }
}
