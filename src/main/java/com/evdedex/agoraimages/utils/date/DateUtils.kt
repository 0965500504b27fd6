/*
 * Time arithmetic on epoch milliseconds and Joda LocalDateTime. It reads the current time and
 * counts whole units between two instants into a map keyed by the numeric unit constants. It also
 * splits a duration into day, hour, minute and second parts and converts a quantity plus unit name
 * into milliseconds.
 */
package com.evdedex.agoraimages.utils.date

import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

object DateUtils {

    const val STR_SECONDS = "seconds"
    const val STR_MINUTES = "minutes"
    const val STR_HOURS = "hours"
    const val STR_DAYS = "days"
    const val STR_WEEKS = "weeks"


    /**
     * Fixed-length units in milliseconds; a day is always 86,400,000, ignoring daylight-saving
     * shifts.
     */
    private const val daysInMilli = 1000L * 60L * 60L*24L
    private const val hoursInMilli = 1000L * 60L * 60L
    private const val minutesInMilli = 1000L * 60L
    private const val secondsInMilli = 1000L

    fun getNowTime(timezone: String = "UTC"): Long {
        val tz: TimeZone = TimeZone.getTimeZone(timezone)
        // timeInMillis is epoch-based, so the value is the same whatever zone is named; unknown
        // IDs fall back to GMT.
        val c: Calendar = Calendar.getInstance(tz)
        return c.timeInMillis
    }

    /**
     * Evaluate the time passed from start date to end date in each unit
     *
     * @param startDate
     * @param end Date in milliseconds format
     *
     * @return amount of time per unit, keyed by the unit constants
     */
    fun getTimeValuesPerUnit(startDate: LocalDateTime, end: Long?): Map<Int, Int> {
        val end = LocalDateTime(end)
        // Each unit is a full count on its own, not a remainder: 1 year 2 months apart gives YEARS
        // 1, MONTHS 14, and weeks and days likewise. The SECONDS key is never filled.
        val years = Years.yearsBetween(startDate, end).years
        val months = Months.monthsBetween(startDate, end).months
        val weeks = Weeks.weeksBetween(startDate, end).weeks
        val days = Days.daysBetween(startDate, end).days
        val hours = Hours.hoursBetween(startDate, end).hours
        val minutes = Minutes.minutesBetween(startDate, end).minutes

        return HashMap<Int, Int>().apply {
            this[YEARS] = years
            this[MONTHS] = months
            this[WEEKS] = weeks
            this[DAYS] = days
            this[HOURS] = hours
            this[MINUTES] = minutes
        }
    }


    /**
     * These four split a duration into parts. For example, 90,061,000 ms gives 1 day, 1 hour, 1
     * minute and 1 second.
     */
    fun getDays(millis: Long) = (millis/(daysInMilli)).toInt()

    fun getHour(millis: Long) = ((millis % daysInMilli )/(hoursInMilli)).toInt()

    fun getMinutes(millis: Long) = ((((millis % daysInMilli ) % hoursInMilli) / minutesInMilli)).toInt()

    fun getSeconds(millis: Long) = ((((millis % daysInMilli ) % hoursInMilli)%minutesInMilli)/secondsInMilli).toInt()

    fun getMillisecondsFromQuantityAndUnit(quantity: Int, unit: String): Long {
        return when(unit) {
            // Long times Int is computed as Long, so large quantities do not overflow Int. For
            // example, 2 "weeks" gives 1,209,600,000.
            STR_DAYS    -> daysInMilli * quantity
            STR_HOURS   -> hoursInMilli * quantity
            STR_MINUTES -> minutesInMilli * quantity
            STR_WEEKS   -> (daysInMilli * 7) * quantity
            STR_SECONDS -> secondsInMilli * quantity
            else        -> quantity.toLong()
        }
    }

    /**
     * Keys of the map returned by getTimeValuesPerUnit.
     */
    const val YEARS = 7
    const val MONTHS = 6
    const val WEEKS = 5
    const val DAYS = 1
    const val HOURS = 2
    const val MINUTES = 3
    const val SECONDS = 4
}
