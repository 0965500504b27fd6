/*
 * Shows long-duration Material snackbars in fixed color schemes built from app color resources.
 * Every method except showNotImplementedYetSnackbar shows nothing when the view is null.
 */
package com.evdedex.agoraimages.utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedex.agoraimages.R
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {


    /**
     * Uses fixed English text with default styling, and the view is not null-checked here.
     */
    fun showNotImplementedYetSnackbar(view: View){
        val snack = Snackbar.make(view, "Not implemented yet.", Snackbar.LENGTH_LONG)
        snack.show()
    }

    /**
     * Shows white text on black. The snackbar_text view may use up to five lines, so long error
     * messages wrap instead of being cut short.
     */
    fun showErrorSnackbar(view: View?, error: String) {
        if (view != null) {
            val snack =
                Snackbar.make(view, error, Snackbar.LENGTH_LONG)
            snack.setTextColor(ContextCompat.getColor(view.context, R.color.agora_white))
            snack.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.agora_black))
            val textView = snack.view.findViewById<TextView>(R.id.snackbar_text)
            textView.maxLines = 5
            snack.show()
        }
    }

    /**
     * Uses the same black and white scheme plus an action button with a red label, and the
     * listener runs when the action is tapped. maxLines is not raised here.
     */
    fun showErrorSnackbar(view: View?, error: String, actionText: String, listener: View.OnClickListener) {

        if (view != null) {
            val snack =
                Snackbar.make(view, error, Snackbar.LENGTH_LONG)
            snack.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.agora_black))
            snack.setAction(actionText, listener)
            snack.setTextColor(ContextCompat.getColor(view.context, R.color.agora_white))
            snack.setActionTextColor(ContextCompat.getColor(view.context, R.color.agora_error_red))
            snack.show()
        }
    }

    /**
     * Shows red text on a white background. The action color is set even though no action is
     * added, so it has no visible effect.
     */
    fun showMessage(view: View?, text: String) {
        if (view != null) {

            val snack =
                Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            snack.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.agora_white))
            snack.setActionTextColor(ContextCompat.getColor(view.context, R.color.agora_error_red))
            snack.setTextColor(ContextCompat.getColor(view.context, R.color.agora_error_red))
            snack.show()
        }
    }

    /**
     * Shows white text on an orange background.
     */
    fun showMessageNew(view: View?, text: String) {
        if (view != null) {
            val snack =
                Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            snack.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.agora_orange))
            snack.setActionTextColor(ContextCompat.getColor(view.context, R.color.agora_white))
            snack.setTextColor(ContextCompat.getColor(view.context, R.color.agora_white))
            snack.show()
        }
    }

    /**
     * Uses the same colors as the two-argument showErrorSnackbar but without the five-line limit.
     */
    fun showMessageDark(view: View?, text: String) {
        if (view != null) {
            val snack =
                Snackbar.make(view, text, Snackbar.LENGTH_LONG)
            snack.setTextColor(ContextCompat.getColor(view.context, R.color.agora_white))
            snack.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.agora_black))
            snack.show()
        }
    }
}
