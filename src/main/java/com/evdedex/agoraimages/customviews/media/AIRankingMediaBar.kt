/*
 * Draws a fixed-height contest ranking strip for a media item. The left half shows the vote count
 * and the right half shows the current position, with a movement icon after it when there is one.
 * setBackgroundColor picks the strip colour, getPositionMovements picks the icon drawable, and
 * getPositionMovementsIconColor tints that icon. isParticipating decides whether text and icon are
 * white or dark gray.
 */
package com.evdedex.agoraimages.customviews.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.entitites.contest.ScoreEntity
import com.evdedex.agoraimages.ui.theme.appFontFamily
import com.evdedex.agoraimages.ui.theme.green
import com.evdedex.agoraimages.ui.theme.lightGray2
import com.evdedex.agoraimages.ui.theme.yellow

/**
 * The two inner halves both use weight 1f, so votes and position each take half of the width left
 * after padding.
 */
@Composable
fun AIRankingMediaBar(
    votes: Int,
    score: ScoreEntity? = null,
    isSurviving: Boolean? = null,
    isParticipating: Boolean? = null,
    finished: Boolean?
) {

    // Green, yellow or light gray, chosen by setBackgroundColor from the three nullable flags.
    val backgroundColor = setBackgroundColor(isSurviving, isParticipating, finished)

    Row(modifier = Modifier
        .fillMaxWidth()
        .height(30.dp)
        .background(backgroundColor)
        .padding(start = 15.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The votes string resource is formatted with the raw vote count, for example 12394 in the
        // preview.
        Text(
            text = stringResource(R.string.Awards_Media_Votes, votes),
            modifier = Modifier.weight(1f),
            color = if (isParticipating == true) Color.White else Color.DarkGray,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start
        )

        // Arrangement.End keeps the position text and the optional icon flush right inside their
        // half.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The position string is formatted with score.currentPosition, so the bar reads score
            // here even though score has a null default.
            Text(
                text = stringResource(R.string.Awards_Media_Position_Android, score!!.currentPosition),
                color = if (isParticipating == true) Color.White else Color.DarkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily,
                textAlign = TextAlign.End
            )

            // The icon appears only when a drawable exists and finished is exactly false, so a
            // null finished hides it just as true does.
            if (getPositionMovements(
                    score,
                    isParticipating
                ) != null && finished == false
            ) {
                Image(
                    painter = painterResource(
                        id = getPositionMovements(
                            score,
                            isParticipating
                        )!!
                    ),
                    contentDescription = "content description",
                    modifier = Modifier
                        .padding(start = 20.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    colorFilter = getPositionMovementsIconColor(isParticipating == true)
                )
            }
        }

    }
}

/**
 * White tint for participating media and dark gray otherwise, matching the text colours above.
 */
private fun getPositionMovementsIconColor(isParticipating: Boolean): ColorFilter {
    return if (isParticipating) {
        ColorFilter.tint(Color.White)
    } else {
        ColorFilter.tint(Color.DarkGray)
    }
}

/**
 * Returns a drawable id for the latest position change, or null when isParticipating is not true
 * or no movement field is set.
 */
private fun getPositionMovements(
    score: ScoreEntity,
    isParticipating: Boolean?
): Int? {

    var movementId: Int? = null

    // Non-participating or null participation always yields null, so no icon is drawn for it.
    if (isParticipating == true) {
        // Upward movement is checked first, then downward, then hold. One step uses the
        // single-arrow icon and two or more use the double one, so upPositions = 3 gives
        // ic_move_up_2.
        if (score.upPositions > 0) {
            movementId =
                if (score.upPositions == 1) R.drawable.ic_move_up else R.drawable.ic_move_up_2
        } else if (score.downPositions > 0) {
            movementId =
                if (score.downPositions == 1) R.drawable.ic_move_down else R.drawable.ic_move_down_2
        } else if (score.holdPosition) {
            movementId = R.drawable.ic_equal
        }
    }
    return movementId
}

/**
 * Finished must be false and participation true for any colour but lightGray2. Surviving true
 * gives green, false gives yellow, and null falls back to lightGray2.
 */
@Composable
private fun setBackgroundColor(isSurviving: Boolean?, isParticipating: Boolean?, finished: Boolean?) =
    if (finished == false && isParticipating == true && isSurviving == true) green else if (
        finished == false && isParticipating == true && isSurviving == false
    ) yellow else lightGray2


/**
 * With isSurviving false, participating true and finished false, the preview renders the yellow
 * background.
 */
@Preview(showBackground = true)
@Composable
fun AIRankingMediaBarPreview() {
    AIRankingMediaBar(
        12394,
        ScoreEntity(4, 0, 0, true),
        isSurviving = false,
        isParticipating = true,
        finished = false
    )
}
