/*
 * Draws a dark status strip for a contest award screen with the current round, votes cast against
 * the maximum, and a countdown ring showing the time left. A single file-level Android
 * CountDownTimer drives that countdown. The composable only reads the MutableState holders it
 * receives, while startTimer writes new values into those same holders once per second, so callers
 * must pass the same state objects to both. Starting a timer cancels any running one, and when a
 * countdown ends it publishes a REFRESH_AWARD event on RxBus for listeners to reload.
 */
package com.evdedex.agoraimages.customviews.awards

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.contest.ContestVotingDetailEntity
import com.evdedex.agoraimages.ui.theme.BackGroundProgress
import com.evdedex.agoraimages.ui.theme.appFontFamily
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.green
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus
import java.util.Calendar
import java.util.TimeZone

/**
 * Every call to startTimer shares this one timer, so only one countdown runs at a time. It is held
 * at file level rather than in composition, so it keeps running across recompositions.
 */
private var countDownTimer: CountDownTimer? = null

@Suppress("NAME_SHADOWING")
@SuppressLint("SimpleDateFormat")
@Composable
fun AwardStatusBar(
    contest: ContestVotingDetailEntity,
    timeData: MutableState<String>,
    progress: MutableState<Float>,
    currentVotes: MutableState<Int>,
    color: MutableState<Color>,
) {

    Log.d("COMPOSE", "AwardStatusBar")

    val modifierLayout =
        Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(dark)
            .padding(start = 16.dp)

    Row(
        modifier = modifierLayout,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(
            modifier = Modifier
                .height(30.dp)
                .width(1.dp),
            color = Color.White
        )

        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Text(
                text = stringResource(id = R.string.Contests_Round).uppercase(),
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start
            )

            Text(
                text = "${contest.currentRound}/${contest.totalRounds}",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Start
            )
        }
        Divider(
            modifier = Modifier
                .height(30.dp)
                .width(1.dp),
            color = Color.White
        )

        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.Generic_Votes).uppercase(),
                color = Color.White,
                fontSize = 11.sp,
                fontFamily = appFontFamily
            )
            // currentVotes is read from state, so this label recomposes whenever the caller
            // changes the count; maxVotes comes from the fixed contest entity.
            Text(
                text = "${currentVotes.value}/${contest.maxVotes}",
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
        }

        Divider(
            modifier = Modifier
                .height(30.dp)
                .width(1.dp),
            color = Color.White
        )

        // The two info columns each take weight 1, and this label and the ring box split 0.6 and
        // 0.4. With a total weight of 3, the label gets a fifth of the width left after the
        // dividers and padding.
        Text(
            text = stringResource(id = R.string.Contests_RankingUpdate).uppercase(),
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(0.6f)
                .fillMaxWidth(),
            color = Color.White,
            fontSize = 11.sp,
            fontFamily = appFontFamily
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.4f),
            contentAlignment = Alignment.Center
        ) {
            // progress and color are reassigned on every timer tick, so the ring redraws each
            // second with the fill and colour worked out in onTick.
            CircularProgressIndicator(
                progress = progress.value,
                modifier = Modifier
                    .width(32.dp)
                    .height(32.dp),
                color = color.value,
                strokeWidth = 4.dp,
                backgroundColor = BackGroundProgress,
                strokeCap = StrokeCap.Round
            )
            Text(
                text = timeData.value,
                color = Color.White,
                fontSize = 8.sp,
                fontFamily = appFontFamily
            )
        }
    }
}

/**
 * date is an absolute epoch time in milliseconds; timeInMillis is epoch-based whatever the
 * calendar's zone. The result is the duration actually used. For example, a date 90 seconds ahead
 * returns 90000, and a past date returns 600000.
 */
fun startTimer(
    date: Long,
    timeData: MutableState<String>,
    progress: MutableState<Float>,
    color: MutableState<Color>
): Long {

    val eventDateCalendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    var countDownMillis: Long = date - eventDateCalendar.timeInMillis
    // A target already in the past falls back to a ten-minute countdown. This is the same window
    // onTick uses to scale the ring.
    if (countDownMillis < 0) {
        countDownMillis = 600000
    }
    // Cancelling first stops an older countdown from writing into the state holders, or firing its
    // refresh event, alongside the new one.
    if (countDownTimer != null) countDownTimer!!.cancel()

    runTimer(countDownMillis, timeData, progress, color)
    return countDownMillis
}

private fun runTimer(
    countDownMillis: Long,
    timeData: MutableState<String>,
    progress: MutableState<Float>,
    color: MutableState<Color>
) {
    initializeCountDownTimer(countDownMillis, timeData, progress, color)
    // The non-null assertion relies on initializeCountDownTimer having just assigned the field on
    // the line above.
    countDownTimer!!.start()
}

private fun initializeCountDownTimer(
    countDownMillis: Long,
    timeData: MutableState<String>,
    progress: MutableState<Float>,
    color: MutableState<Color>
) {
    // Ticks every 1000 ms until countDownMillis has elapsed, then calls onFinish.
    countDownTimer = object : CountDownTimer(countDownMillis, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into whole minutes and seconds. For example, 125000 ms
            // gives 2 and 5, formatted as "2:05".
            val min = millisUntilFinished / 1000 / 60
            val sec = millisUntilFinished / 1000 % 60
            val s = String.format("%d:%02d", min, sec)

            // Remaining share of a ten-minute window
            val sliderRate = (millisUntilFinished * 100 / 600000).toFloat() / 100
            // The rate is cut to whole percent by long division before converting to a float. For
            // example, 125000 * 100 / 600000 = 20, giving 0.20, which is below 0.25 and turns the
            // ring red. Countdowns longer than ten minutes give rates above 1 and stay green.
            if (sliderRate < 0.25) {
                color.value = Color.Red
            } else if (sliderRate < 0.5) {
                color.value = Color.Yellow
            } else {
                color.value = green
            }
            progress.value = sliderRate
            timeData.value = s

        }

        // onFinish updates neither progress nor the time text, so the values from the last tick
        // stay shown until the refresh event is handled.
        override fun onFinish() {
            RxBus.publish(Any(), EventIDs.REFRESH_AWARD.id)
        }
    }
}

@Composable
@Preview(widthDp = 360, heightDp = 780)
fun AwardStatusPreview() {
}
