/*
 * Handles an AIDialog's buttons. The primary button dismisses it and reopens the media picker, and
 * the action text dismisses it and finishes with a cancel result.
 */
package com.evdedex.agoraimages.presentation.upload

import androidx.appcompat.app.AlertDialog

import com.evdedex.agoraimages.customviews.AIDialog

class VideoTooShortDialogListener(private val dialog: AlertDialog, private val fragment: UploadFragment) :
    AIDialog.AIDialogInterface {
    override fun onPrimaryButtonClicked() {
        dialog.dismiss()
        fragment.openMediaPicker()
    }

    override fun onActionTextClicked() {
        dialog.dismiss()
        fragment.finishActivityWithResultCancel()
    }

    override fun onCloseClicked() {

    }
}
