/*
 * Draws a free-credits bar as one row. The left half shows a title and a description taken from
 * plural resources, and the right half shows either a claim button or a circular countdown with a
 * caption. The caller holds all the state: waitTime picks the branch, progress and waitingTimeText
 * feed the countdown, and the button only forwards clicks. Nothing is computed or timed here, so
 * the caller must pass new values for the ring and text to move. Two previews show each branch.
 */
package com.evdedex.agoraimages.presentation.credits.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.AppFontFamily
import com.evdedex.agoraimages.ui.theme.AppTypography
import com.evdedex.agoraimages.ui.theme.BackGroundProgress
import com.evdedex.agoraimages.ui.theme.Dark
import com.evdedex.agoraimages.ui.theme.Green

/**
 * Only the sign of waitTime matters here, since it is never shown or converted; the visible time
 * comes entirely from waitingTimeText. progress is passed unchanged to a determinate
 * CircularProgressIndicator as the filled fraction of the ring.
 */
@Composable
fun FreeCreditTimerComponent(
    waitTime: Long,
    progress: Float,
    waitingTimeText: String,
    onFreeCreditsButtonClicked: () -> Unit,
    freeCreditsAmount: Int,
    freeCreditsInterval: Int,
    modifier: Modifier = Modifier,
) {

    // MaterialTheme supplies the default shapes and colours that the Button and indicator use for
    // any value not set explicitly below.
    MaterialTheme {
        // The caller's modifier comes first in the chain, so any size it sets includes the dark
        // background and the 16/14 dp padding.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier
                .background(color = Dark)
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            // This column and the right-hand Box both have weight 1f, so they split the row's
            // width evenly whatever their content.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {

                // The count picks the plural form, and the amount is also passed as the format
                // argument, so an amount of 5 selects the "other" form in English.
                val titleLabel = pluralStringResource(
                    id = R.plurals.Credits_Free_Bar_Title,
                    count = freeCreditsAmount,
                    freeCreditsAmount
                )

                Text(
                    text = titleLabel,
                    style = AppTypography.subtitle1.copy(fontSize = 15.sp),
                    color = Color.White
                )

                // Two format arguments are passed, but the plural form depends only on the amount.
                // In the timer preview an amount of 1 selects the singular form even though the
                // interval is 24.
                val descriptionLabel = pluralStringResource(
                    id = R.plurals.Credits_Free_Bar_Description,
                    count = freeCreditsAmount,
                    freeCreditsAmount, freeCreditsInterval
                )

                Text(
                    text = descriptionLabel,
                    style = AppTypography.body2.copy(fontSize = 13.sp),
                    color = Color.White
                )

            }
            // Vertical centring places the button or timer in the middle of the left text block's
            // height instead of at the top.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.CenterEnd)
                ) {

                    // Zero counts as ready, so the button preview with waitTime 0 shows the button
                    // and the preview with 64800000 shows the timer.
                    if (waitTime <= 0){
                        Button(
                            onClick = onFreeCreditsButtonClicked,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.White,
                                contentColor = Dark
                            ),
                            modifier = Modifier.height(36.dp)
                        ) {


                            // The button label is also a plural keyed on the amount, so its
                            // wording follows the number of credits offered.
                            val buttonLabel = pluralStringResource(
                                id = R.plurals.Credits_Free_Bar_Button,
                                count = freeCreditsAmount,
                                freeCreditsAmount
                            )

                            Text(
                                text = buttonLabel,
                                style = AppTypography.subtitle2.copy(fontSize = 13.sp, fontWeight = FontWeight(600)),
                                color = Dark,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }else{

                        // Children of the Box are stacked, so the time text is drawn over the
                        // centre of the ring and not beside it.
                        Box(
                            modifier = Modifier.wrapContentSize().align(Alignment.CenterHorizontally),
                            contentAlignment = Alignment.Center
                        ) {
                            // With the preview's progress of 0.65f, about 65 percent of the 36 dp
                            // ring is drawn in Green over the BackGroundProgress track, with
                            // rounded ends.
                            CircularProgressIndicator(
                                progress = progress,
                                modifier = Modifier
                                    .width(36.dp)
                                    .height(36.dp),
                                color = Green,
                                strokeWidth = 3.dp,
                                backgroundColor = BackGroundProgress,
                                strokeCap = StrokeCap.Round

                            )
                            Text(
                                text = waitingTimeText,
                                fontSize = 8.sp,
                                fontFamily = AppFontFamily,
                                color = Color.White,
                            )
                        }

                        // The 4 dp spacer separates the ring from the caption below it in the
                        // column.
                        Spacer(modifier = Modifier.size(4.dp))

                        // The caption uses only the amount; the interval is not shown in this
                        // branch.
                        val timerMessageLabel = pluralStringResource(
                            id = R.plurals.Credits_Free_Bar_TimerMessage,
                            count = freeCreditsAmount,
                            freeCreditsAmount
                        )

                        Text(
                            text = timerMessageLabel,
                            textAlign = TextAlign.Center,
                            style = AppTypography.caption.copy(fontSize = 11.sp),
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The button branch uses a zero wait, so the progress and time text passed here are not drawn.
 */
@Preview
@Composable
fun FreeCreditsTimerComponentButtonPreview() {
    FreeCreditTimerComponent(
        waitTime = 0,
        progress = 1f,
        waitingTimeText ="00:00",
        onFreeCreditsButtonClicked = {},
        freeCreditsAmount = 5,
        freeCreditsInterval = 0
    )
}

/**
 * The timer branch uses a positive wait with a partly filled ring and a sample time string.
 */
@Preview
@Composable
fun FreeCreditsTimerComponentTimerPreview() {
    FreeCreditTimerComponent(
        waitTime = 64800000,
        progress = 0.65f,
        waitingTimeText ="14:52",
        onFreeCreditsButtonClicked = {},
        freeCreditsAmount = 1,
        freeCreditsInterval = 24
    )
}
