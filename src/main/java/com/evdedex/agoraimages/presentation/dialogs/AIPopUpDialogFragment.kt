/*
 * Wraps the view held in customView in an AlertDialog and clears the window's decor background.
 */
package com.evdedex.agoraimages.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

open class AIPopUpDialogFragment : DialogFragment() {
    /**
     * onCreateDialog reads this once, so it has to be set before the fragment creates its dialog.
     */
    var customView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setView(customView)
            .create()
            .apply {
                window?.decorView?.background = null
            }

    open fun create(context: Context) {

    }
}
