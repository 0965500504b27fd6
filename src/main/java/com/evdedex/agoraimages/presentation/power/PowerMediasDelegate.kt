/*
 * Shows two dialogs for a power action: one asks the user to confirm the cost, the other offers to
 * buy credits when the user has too few. Both fill in their text from string resources, then hand
 * off to one private builder. The builder wraps an AIDialog view in an AlertDialog that cannot be
 * cancelled. Each of the dialog's three actions runs the caller's lambda and then dismisses the
 * dialog. Callers must supply the positive action; the negative and close actions default to
 * no-ops.
 */
package com.evdedex.agoraimages.presentation.power

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.customviews.AIDialog

class PowerMediasDelegate(val context: Context) {

    fun showPowerConfirmationDialog(powerCost: Int,
                                    onPositiveButtonClick: () -> Unit,
                                    onNegativeButtonClick: () -> Unit = {},
                                    onCloseClick: () -> Unit = {}) {
        val title = context.getString(R.string.Power_Popup_Confirmation_Title)
        // powerCost is passed as a format argument, so the resource string must hold a matching
        // placeholder for the cost.
        val text = context.getString(R.string.Power_Popup_Confirmation_Text, powerCost)
        val positiveButtonText: String = context.getString(R.string.Power_Popup_Confirmation_Yes)
        val negativeButtonText: String = context.getString(R.string.Generic_NoThanks)

        showDialog(title, text, positiveButtonText,
                { onPositiveButtonClick.invoke() },
                negativeButtonText,
                { onNegativeButtonClick.invoke() },
                { onCloseClick.invoke() })
    }

    fun showNotEnoughCreditsDialog(powerCost: Int,
                                   onPositiveButtonClick: () -> Unit,
                                   onNegativeButtonClick: () -> Unit = {},
                                   onCloseClick: () -> Unit = {}) {
        val title = context.getString(R.string.Power_Popup_NoCredits_Title)
        val text = context.getString(R.string.Power_Popup_NoCredits_Text, powerCost)
        val positiveButtonText: String = context.getString(R.string.Button_BuyCredits)
        val negativeButtonText: String = context.getString(R.string.Generic_NoThanks)

        showDialog(title, text, positiveButtonText,
                { onPositiveButtonClick.invoke() },
                negativeButtonText,
                { onNegativeButtonClick.invoke() },
                { onCloseClick.invoke() })
    }

    private fun showDialog(
            title: String,
            text: String,
            positiveButtonText: String,
            onPositiveButtonClick: () -> Unit,
            negativeButtonText: String,
            onNegativeButtonClick: () -> Unit,
            onCloseButtonClick: () -> Unit
    ) {
        // Assigned after the custom view is built; the listener dismisses it on any action
        var dialog: AlertDialog? = null
        // The negative label becomes the dialog's action text and the positive label becomes its
        // primary button, which is why the listener's callbacks map across that way.
        val customDialog = AIDialog.Builder(context)
                .withTitle(title)
                .withSubtitle(text)
                .withTextAction(negativeButtonText)
                .withButtonText(positiveButtonText)
                .withListener(object : AIDialog.AIDialogInterface {

                    override fun onCloseClicked() {
                        onCloseButtonClick.invoke()
                        // The caller's lambda runs before dismiss. dialog is assigned before
                        // show(), so by the time any click arrives it is set.
                        dialog?.dismiss()
                    }

                    override fun onPrimaryButtonClicked() {
                        onPositiveButtonClick.invoke()
                        dialog?.dismiss()
                    }

                    override fun onActionTextClicked() {
                        onNegativeButtonClick.invoke()
                        dialog?.dismiss()
                    }
                })
                .build()

        // Cancelable is false, so back press and outside taps do nothing, and only the three
        // listener actions can close the dialog.
        dialog = AlertDialog.Builder(context).setView(customDialog).setCancelable(false).create()
        val decor = dialog?.window?.decorView
        // Clearing the window background lets only the custom view's own drawing show.
        decor?.background = null
        dialog?.show()
    }
}
