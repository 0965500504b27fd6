package com.evdedex.agoraimages.customviews.edittext

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
import com.evdedex.agoraimages.presentation.completeprofile.DatePickerFragment
import com.evdedex.agoraimages.utils.extensions.toStringWithSeparator
import java.util.Calendar
import org.koin.core.component.KoinComponent

/**
 * Date field whose button opens a DatePickerFragment and shows the picked date in the title as
 * day/month/year text, joined by "/".
 */
class AIEditTextCalendar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : AIEditTextButton(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Stays null until a date is set, so selectedDate returns null and the title is left
     * untouched.
     */
    private var mCurrentCalendar: Calendar? = null
    /**
     * Read only in launch(), so a change takes effect the next time the picker opens.
     */
    private var mAllowFuture = true
    /**
     * Event triggered when any date is selected
     */
    private val dateSelectedListener =
        DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            onDateSelected(dayOfMonth, month, year)
        }

    init {
        // A picker that the activity restored after being recreated lost its listener, so the
        // field built for the new screen hands it its own.
        ((context as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("datePicker") as? DatePickerFragment)
            ?.setListener(dateSelectedListener)
    }

    /**
     * Event triggered when the calendar button is clicked
     */
    override fun launch() {
        val datePickerFragment = DatePickerFragment.newInstance(dateSelectedListener)
        datePickerFragment.setCurrentCalendar(mCurrentCalendar)
        datePickerFragment.allowFutureDates(mAllowFuture)
        // The view's context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException.
        datePickerFragment.show((context as FragmentActivity).supportFragmentManager, "datePicker")
    }

    /**
     * Method to set the current selected date.
     *
     * @param date current selected date (epoch) if any.
     */
    fun setCurrentDate(date: Long) {
        // Uses the default time zone, so the same epoch value can show a different day on another
        // device.
        mCurrentCalendar = Calendar.getInstance()
        mCurrentCalendar!!.timeInMillis = date
        showCurrentDate()
    }

    /**
     * Method to set the current selected date.
     *
     * @param year current selected year if any.
     * @param month current selected month if any.
     * @param day current selected day of the month if any.
     */
    fun setCurrentDate(year: Int, month: Int, day: Int) {
        mCurrentCalendar = Calendar.getInstance()
        // Calendar.set(year, month, day) takes a zero-based month (0 is January), as
        // DatePickerDialog delivers it; the time of day keeps the current clock time.
        mCurrentCalendar!![year, month] = day
        showCurrentDate()
    }

    /**
     * Method to get the selected date.
     *
     * @return date (epoch) if any. Null otherwise.
     */
    val selectedDate: Long?
        get() = if (mCurrentCalendar != null) mCurrentCalendar!!.timeInMillis else null

    /**
     * Enable the input of dates further than the current one.
     *
     * @param allow true to enable further dates beyond the present day (default option). False to disable.
     */
    fun allowFutureDate(allow: Boolean = true) {
        mAllowFuture = allow
    }

    /**
     * Arguments arrive as day, month, year, the reverse of the listener's order.
     */
    private fun onDateSelected(day: Int, month: Int, year: Int) {
        setCurrentDate(year, month, day)
        showCurrentDate()
    }

    private fun showCurrentDate() {
        if (mCurrentCalendar != null) {
            mBinding.aiEditTextTitle.setText(mCurrentCalendar!!.toStringWithSeparator("/"))
        }
    }
}
