/*
 * When invoked, requests input focus for the upload fragment's title field.
 */
package com.evdedex.agoraimages.presentation.upload

internal class FocusTitleAction(private val fragment: UploadFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.fragmentUploadTitleEt.getEditText().requestFocus()
    }
}
