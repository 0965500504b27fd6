/*
 * Date helpers built on SimpleDateFormat and Joda-Time. They format and parse dates and measure
 * periods between now and a timestamp. They also render elapsed time as a short English or Spanish
 * label and test day/month values against today.
 */
package com.evdedex.agoraimages.utils.date

import com.evdedex.agoraimages.utils.IdentificationUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

@Deprecated("")
object AgoraDateUtils {
    fun formatDate(d: Date?, sdf: SimpleDateFormat): String? {
        // A null date yields null instead of formatted text.
        return if(d != null) {
            sdf.format(d)
        } else {
            null
        }
    }

    fun parseDate(s: String?, sdf: SimpleDateFormat): Date {
        return sdf.parse(s)
    }

    fun getTimeLeftPeriodFormat(endDate: Long?): Period {
        val nowTime = DateTime.now()
        val endTime = DateTime(endDate)
        // If endDate is already past, the period's fields come out negative.
        return Period(nowTime, endTime)
    }

    fun getTimePastFromDate(millis: Long): String {
        val nowTime = DateTime.now()
        val otherTime = DateTime(millis)
        // This period type has no weeks field, so ten days ago stays in days: the result is "10
        // days".
        val period = Period(otherTime, nowTime, PeriodType.yearMonthDayTime())
        val isEnglish = IdentificationUtils.isEnglish()
        // Only the largest non-zero unit is shown. For example, 2 days 5 hours ago gives "2 days"
        // or "2 dias". A future millis makes every field negative, so it falls through to the
        // "just now" text.
        return if(period.years > 0 || period.months > 0) {
            if(isEnglish) "> 1 month ago" else "> 1 mes"
        } else if(period.days > 0) {
            if(isEnglish) "${period.days} days" else "${period.days} dias"
        } else if(period.hours > 0) {
            if(isEnglish) "${period.hours} hours" else "${period.hours} horas"
        } else if(period.minutes > 0) {
            if(isEnglish) "${period.minutes} minutes" else "${period.minutes} minutos"
        } else if(period.seconds > 0) {
            "${period.seconds}s"
        } else if(isEnglish) "Just now" else "Just ahora"
    }

    fun isFuture(year: Int, month: Int, dayOfMonth: Int) : Boolean {
        val nowTime = DateTime.now()
        // The comparison checks year, then month, then day, so today's date returns false and 1
        // January of next year returns true.
        return (year > nowTime.year || (year == nowTime.year && (month > nowTime.monthOfYear || (month == nowTime.monthOfYear && dayOfMonth > nowTime.dayOfMonth))))
    }

    fun isNew(dayOfMonth: Int, month: String) : Boolean
    {
        val nowTime = DateTime.now()
        val diff = nowTime.dayOfMonth - dayOfMonth
        // Only the day of month is compared. With today as 12 March, day 10 and "mar" match: diff
        // is 2 and the default-locale abbreviation contains "mar".
        return diff >= 0 && diff < 3 && nowTime.toString("MMM").lowercase(Locale.getDefault()).contains(month.lowercase(Locale.getDefault()))
    }


    /**
     * Same key values as DateUtils.
     */
    const val YEARS = 7
    const val MONTHS = 6
    const val WEEKS = 5
    const val DAYS = 1
    const val HOURS = 2
    const val MINUTES = 3
    const val SECONDS = 4
}
