/*
 * Declares what a screen offers its presenter: checking that it is still active, loading and alert
 * dialogs, and finishing its activity or popping its fragment with an OK or cancel result. It also
 * covers hiding the keyboard and reaching its context, activity or root view. Implementers decide
 * the behaviour.
 */
package com.evdedex.agoraimages.basemvp

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View

interface BaseView {
    fun isActive(): Boolean
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun finishActivityWithResultCancel()
    fun finishActivityWithResultCancel(errorMessage: String)
    fun showAlertDialog(
        title: String,
        message: String,
        positiveButton: String,
        onPositiveButtonClicked: DialogInterface.OnClickListener,
        negativeButton: String,
        onNegativeButtonClicked: DialogInterface.OnClickListener
    )
    fun finishActivityWithResultOk()
    fun finishActivityWithResultOk(intent: Intent)
    fun popFragmentWithResultCancel()
    fun popFragmentWithResultCancel(errorMessage: String)
    /**
     * Nullable, so callers must handle a screen that has no context.
     */
    fun getApplicationContextOrCurrentContext(): Context?
    fun getActivity(): Activity?

    fun popFragmentWithResultOk()
    fun hideSoftKeyboard()

    fun getRootView(): View?
}
