/*
 * Handles the notifications dialog buttons. Both buttons dismiss the dialog held in dialogRef,
 * which is skipped while the dialog is null, and the primary button then calls
 * detailView.navigateToSystemNotifications().
 */
package com.evdedex.agoraimages.customviews.media

import android.app.Dialog

import com.evdedex.agoraimages.customviews.AIDialog

import kotlin.jvm.internal.Ref

class NotificationsDialogListener(private val dialogRef: Ref.ObjectRef<Dialog>,
                                  private val detailView: AIMediaDetailView):AIDialog.AIDialogInterface {

    override fun onCloseClicked() {
        dialogRef.element?.dismiss()
    }

    override fun onPrimaryButtonClicked() {
        dialogRef.element?.dismiss()
        detailView.navigateToSystemNotifications()
    }
}
