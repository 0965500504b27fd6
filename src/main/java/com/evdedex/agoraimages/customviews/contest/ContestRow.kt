/*
 * Shows one contest as a row with its title, a countdown to its end, and a switch that marks the
 * contest as filtered in the user's stored preferences. A CountDownTimer writes the remaining time
 * into Compose state each second, which recomposes the countdown text through formatTime. The
 * switch starts from the stored choice via isContestFiltered, writes each change back to
 * UserPrefs, and then publishes an AWARD_FILTERED event on RxBus.
 */
package com.evdedex.agoraimages.customviews.contest

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.data.preferences.UserPrefs
import com.evdedex.agoraimages.entitites.contest.ContestEntity
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.orange
import com.evdedex.agoraimages.utils.date.DateUtils
import com.evdedex.agoraimages.utils.events.EventIDs
import com.evdedex.agoraimages.utils.events.RxBus

@Composable
fun ContestRow(contest: ContestEntity, context: Context) {
    var contestTimeRemaining = remember { mutableLongStateOf(0) }
    // Recomputed on every recomposition, but only the value seen when the effect starts is used.
    // If endAt has already passed, this is zero or negative, so the countdown stays at its initial
    // 0.
    val totalTime = contest.milestones.endAt - System.currentTimeMillis()

    // Keyed on endAt, so the timer is cancelled and restarted only when the end time changes, not
    // on each tick's recomposition.
    DisposableEffect(contest.milestones.endAt) {
        val timer = object : CountDownTimer(totalTime, 1000) {
            // Called about once every 1000 ms with the milliseconds still left.
            override fun onTick(timeRemaining: Long) {
                contestTimeRemaining.longValue = timeRemaining
            }
            override fun onFinish() {
            }
        }.start()
        // Stops the timer when the row leaves composition or endAt changes, so no orphaned timer
        // keeps writing to this state.
        onDispose { timer.cancel() }
    }

    MaterialTheme(typography = appTypography) {
        // Not keyed, so stored preferences are read only when the row first enters composition;
        // changes made elsewhere later are not picked up here.
        val isSwitchOn = remember {
            mutableStateOf(isContestFiltered(contest, context))
        }

        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //////Info
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = contest.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 5.dp
                    )
                )
                Text(
                    text = formatTime(contestTimeRemaining.value),
                    fontSize = 11.sp,
                    color = Color.Gray
                )
            }
            // Takes all leftover width, pushing the switch to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            //Switch
            Switch(
                checked = isSwitchOn.value,
                onCheckedChange = {
                    if (it) {
                        UserPrefs.getInstance(context).addContest(contest.id)
                        isSwitchOn.value = true
                    } else {
                        isSwitchOn.value = false
                        // Both branches then publish the same event; its payload carries no data,
                        // so the event id alone signals that the filter set changed.
                        UserPrefs.getInstance(context).removeContest(contest.id)
                    }
                    RxBus.publish(Any(), EventIDs.AWARD_FILTERED.id)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = orange,
                    checkedTrackColor = orange,
                ),
            )
        }
    }
}

fun isContestFiltered(contest: ContestEntity, context:Context): Boolean{
    val filteredAwards: List<String>? = UserPrefs.getInstance(context).getContestsFiltered()
    // A null list from preferences counts as not filtered.
    return filteredAwards?.contains(contest.id) ?: false
}

private fun formatTime(timeInSeconds: Long): String {
    val days = DateUtils.getDays(timeInSeconds)
    val hours = DateUtils.getHour(timeInSeconds)
    val minutes = DateUtils.getMinutes(timeInSeconds)
    val seconds = DateUtils.getSeconds(timeInSeconds)
    // Each part is zero-padded to at least two digits, e.g. 1, 2, 3 and 4 give "01d: 02h: 03m:
    // 04s"; 100 days prints as "100d".
    return String.format("%02dd: %02dh: %02dm: %02ds", days, hours, minutes, seconds)
}
