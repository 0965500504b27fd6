/*
 * Splits a Date into day, month and year through a Calendar in the default zone, and formats a
 * Calendar as a zero-padded day-month-year string.
 */
package com.evdedex.agoraimages.utils.extensions

import java.util.Calendar
import java.util.Date

// region Date
val DAY_OF_MONTH: String = "DAY_OF_MONTH"
val MONTH: String = "MONTH"
val YEAR: String = "YEAR"
/**
 * The map keys are the constants above. MONTH keeps the zero-based value that Calendar uses, so
 * January is 0.
 */
fun Date.components(): Map<String, Int> {
    val calendar = Calendar.getInstance().apply {
        time = this@components
    }
    return hashMapOf<String, Int>().apply {
        this[DAY_OF_MONTH] = calendar.get(Calendar.DAY_OF_MONTH)
        this[MONTH] = calendar.get(Calendar.MONTH)
        this[YEAR] = calendar.get(Calendar.YEAR)
    }
}

fun Date.dayOfMonth(): Int {
    return Calendar.getInstance().apply {
        time = this@dayOfMonth
    }.get(Calendar.DAY_OF_MONTH)
}

fun Date.month(): Int {
    return Calendar.getInstance().apply {
        time = this@month
    }.get(Calendar.MONTH)
}

fun Date.year(): Int {
    return Calendar.getInstance().apply {
        time = this@year
    }.get(Calendar.YEAR)
}

fun Calendar.toStringWithSeparator(separator: String = "-"): String {
    val dayOfMonth = this.get(Calendar.DAY_OF_MONTH)
    // Calendar months start at 0, so adding 1 turns index 2 into 3 for display.
    val month = this.get(Calendar.MONTH) + 1
    val year = this.get(Calendar.YEAR)

    // Day and month are padded to two digits, so 5 becomes 05 while 12 stays 12. The year is never
    // padded.
    val day = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth
    val actualMonth = if (month < 10) "0$month" else month
    return "$day$separator$actualMonth$separator$year"
}
// endregion
