/*
 * Puts an already built AIDialog view inside an AlertDialog.
 */
package com.evdedex.agoraimages.presentation.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.evdedex.agoraimages.customviews.AIDialog

object AlertDialogFactory {
    /**
     * Unless cancelable is passed as true, neither the back key nor a tap outside closes the
     * dialog.
     */
    fun fromAIDialog(context: Context, aiDialog: AIDialog, cancelable: Boolean = false): AlertDialog =
        AlertDialog
            .Builder(context)
            .setView(aiDialog)
            .setCancelable(cancelable)
            .create()
}
