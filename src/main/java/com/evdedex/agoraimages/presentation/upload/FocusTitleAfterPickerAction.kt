/*
 * Requests title-field focus; PickerImageLoadedCallback runs it with a delay after the picked
 * image loads.
 */
package com.evdedex.agoraimages.presentation.upload

internal class FocusTitleAfterPickerAction(private val fragment: UploadFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.fragmentUploadTitleEt.getEditText().requestFocus()
    }
}
