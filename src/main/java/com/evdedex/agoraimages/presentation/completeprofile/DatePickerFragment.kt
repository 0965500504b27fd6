/*
 * Shows a date picker dialog that starts at a given calendar date, or at today when none is set,
 * and passes the chosen date to a listener. The setters only take effect if they are called before
 * the dialog is created. The calendar, listener and future-date flag live in plain fields, so a
 * recreated fragment starts with defaults and needs them set again.
 */
package com.evdedex.agoraimages.presentation.completeprofile

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar

class DatePickerFragment : DialogFragment() {

    /**
     * When false, onCreateDialog stops selection at the current moment.
     */
    private var mAllowFutureDates = true

    private var mCurrentCalendar: Calendar? = null
    private var mListener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = mCurrentCalendar ?: Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, the same as DatePickerDialog expects, so it is passed
        // through unchanged.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The listener is read when a date is set, so one handed in after a restore still gets it.
        val dialog = requireActivity().let {
            DatePickerDialog(it, { view, y, m, d -> mListener?.onDateSet(view, y, m, d) }, year, month, day)
        }

        if (!mAllowFutureDates)
            // Uses the current time in milliseconds as the limit, so today is the last date that
            // can be picked.
            dialog.datePicker.maxDate = System.currentTimeMillis()

        return dialog
    }

    @Suppress("SameParameterValue")
    fun allowFutureDates(value: Boolean = true) {
        mAllowFutureDates = value
    }

    fun setCurrentCalendar(calendar: Calendar?) {
        mCurrentCalendar = calendar
    }

    fun setListener(listener: DatePickerDialog.OnDateSetListener) {
        mListener = listener
    }

    companion object {
        /**
         * Sets only the listener, so the start date and the future-date flag need their own calls.
         */
        fun newInstance(listener : DatePickerDialog.OnDateSetListener): DatePickerFragment {

            val fragment = DatePickerFragment()

            fragment.setListener(listener)

            return fragment
        }
    }

}
