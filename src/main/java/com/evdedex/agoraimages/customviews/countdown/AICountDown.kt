/*
 * Shows a remaining time held in a caller-owned MutableState<Long> as days, hours, minutes and
 * seconds, each taken from that same value by a DateUtils getter. AICountDown places each
 * zero-padded number over a localized label and separates the units with colons, while
 * AICountDownSmall puts all four on one centered line. Both read timer.value during composition,
 * so Compose redraws them whenever the caller writes a new value. Nothing here writes the state or
 * starts a timer; the caller must keep updating it. All text is white on a transparent background.
 */
package com.evdedex.agoraimages.customviews.countdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.date.DateUtils

/**
 * Full-size countdown: one horizontally centered row of four number-over-label columns, ordered
 * from days down to seconds.
 */
@Composable
fun AICountDown(timer: MutableState<Long>) {
    Row(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // "%02d" sets a minimum width and never truncates, so 7 shows as "07" while 123 days
            // stays "123" and widens this column. String.format also uses the default locale for
            // the digits.
            Text(
                text = String.format("%02d", DateUtils.getDays(timer.value)),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(id = R.string.Countdown_Days),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
        // The row aligns its children to the top, so this 5.dp top padding matches the columns'
        // padding and keeps the colon level with the large numbers rather than with the labels
        // below them.
        Text(
            text = ":",
            modifier = Modifier.padding(top = 5.dp),
            color = Color.White,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold
        )
        Column(
            modifier = Modifier.padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = String.format("%02d", DateUtils.getHour(timer.value)),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(id = R.string.Countdown_Hours),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
        Text(
            text = ":",
            modifier = Modifier.padding(top = 5.dp),
            color = Color.White,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold
        )
        Column(
            modifier = Modifier.padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = String.format("%02d", DateUtils.getMinutes(timer.value)),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(id = R.string.Countdown_Minutes),
                color = Color.White,
                fontSize = 12.sp,
            )
        }

        Text(
            text = ":",
            modifier = Modifier.padding(top = 5.dp),
            color = Color.White,
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold
        )

        Column(
            modifier = Modifier.padding(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Seconds use Bold while the other three numbers use SemiBold, so the unit that
            // changes most often stands out.
            Text(
                text = String.format("%02d", DateUtils.getSeconds(timer.value)),
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(id = R.string.Countdown_Seconds),
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Compact variant of [AICountDown] for the "small" size: the four units on one line, e.g.
 * "01d : 02h : 03m : 04s".
 */
@Composable
fun AICountDownSmall(timer: MutableState<Long>) {
    // One Text holds the whole line, so each unit is as wide as its digits; with getters returning
    // 0, 5, 30 and 9 it reads "00d : 05h : 30m : 09s". fillMaxWidth together with TextAlign.Center
    // centers the line across the parent's width.
    Text(
        text = String.format(
            "%02dd : %02dh : %02dm : %02ds",
            DateUtils.getDays(timer.value),
            DateUtils.getHour(timer.value),
            DateUtils.getMinutes(timer.value),
            DateUtils.getSeconds(timer.value)
        ),
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth(),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center
    )
}
