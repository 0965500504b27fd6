/*
 * Builds preconfigured AIDialog views for two prompts. Title, body and button text come from
 * string resources, and the dialog's button callbacks are forwarded to lambdas the caller
 * supplies. Each call returns a new dialog that the caller still has to show.
 */
package com.evdedex.agoraimages.presentation.dialogs

import android.content.Context
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIDialog

object AIDialogFactory {
    /**
     * Both the close and the primary clicks are passed through, so the caller decides what each
     * choice does.
     */
    fun getActivateNotificationsDialog(context: Context, primaryButtonClick: () -> Unit, closeButtonClick: () -> Unit): AIDialog =
        AIDialog.Builder(context)
            .withTitle(context.getString(R.string.Modal_ActivateNotisUploadTitle))
            .withSubtitle(context.getString(R.string.Modal_ActivateNotisUploadBody))
            .withButtonText(context.getString(R.string.ModalFullScreen_ActivateNotificationsButton2))
            .withListener(object : AIDialog.AIDialogInterface {
                override fun onCloseClicked() {
                    closeButtonClick()
                }
                override fun onPrimaryButtonClicked() {
                    primaryButtonClick()
                }
            })
            .build()

    /**
     * The close control is switched off here, which leaves the primary button as the only action
     * passed back to the caller.
     */
    fun getRecoverPasswordDialog(context: Context, primaryButtonClick: () -> Unit): AIDialog =
        AIDialog.Builder(context)
            .withTitle(context.getString(R.string.RecoverPassword_Modal_Title))
            .withSubtitle(context.getString(R.string.RecoverPassword_Modal_Body))
            .withButtonText(context.getString(R.string.Generic_Ok))
            .withCloseVisible(false)
            .withListener(object : AIDialog.AIDialogInterface {
                // There is nothing to forward, because this dialog is built with
                // withCloseVisible(false).
                override fun onCloseClicked() {
                }
                override fun onPrimaryButtonClicked() {
                    primaryButtonClick()
                }
            })
            .build()
}
