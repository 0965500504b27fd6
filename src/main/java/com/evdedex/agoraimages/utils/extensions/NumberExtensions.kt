/*
 * Converts numbers into screen units, date text, elapsed-time units, a success flag and compact
 * counts.
 */
package com.evdedex.agoraimages.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Int.toPx(context: Context): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)
}

/**
 * Uses the system display metrics, so no context is needed.
 */
val Number.toPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

fun Int.toDp(context: Context): Float {
    // DENSITY_DEFAULT (160 dpi) is the baseline density. At 480 dpi, 30 px becomes 10 dp.
    return this / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}

/**
 * Formats with the device's default locale and time zone.
 */
fun Long.millisToString(format: String = "d MMM yyyy"): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}


/**
 * Each unit is the whole truncated total, not a remainder: 90061000 ms gives 90061 s, 1501 min, 25
 * h and 1 day. Past and future times both count as positive.
 */
fun Long.getTimeUnitDiffs() : HashMap<TimeUnit, Long>{
    val timeMillis = Math.abs(System.currentTimeMillis() - this)
    val seconds = timeMillis / 1000
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24

    val map = hashMapOf<TimeUnit, Long>()
    map[TimeUnit.SECONDS] = seconds
    map[TimeUnit.MINUTES] = minutes
    map[TimeUnit.HOURS] = hours
    map[TimeUnit.DAYS] = days
    return map
}

fun Int.toSuccesOrNotEntity(): SuccessOrNotEntity {
    val entity = SuccessOrNotEntity()
    // Only status 200 counts as success.
    if (this == 200) entity.isSuccess = true else entity.isSuccess = false
    return entity
}

fun Int.friendlyFormat():String = this.toLong().friendlyFormat()

/**
 * Below 100000 the full number is shown with locale grouping. Larger values get one decimal and a
 * suffix, so 123456 becomes 123.5K and 2500000 becomes 2.5M.
 */
fun Long.friendlyFormat():String {
    return if (this < 100000) {
        NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
    } else if (this in 100000..999999) {
        String.format("%.1fK", this / 1000.0)
    } else if (this in 1000000..999999999) {
        String.format("%.1fM", this / 1000000.0)
    } else {
        String.format("%.1fB", this / 1000000000.0)
    }
}
