/*
 * Draws a small tappable pill with a coin icon beside the user's credit count, formatted by
 * friendlyFormat. A preview renders it with a large sample number. The pill's look comes entirely
 * from the modifier chain on the Row.
 */
package com.evdedex.agoraimages.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.yellow
import com.evdedex.agoraimages.utils.extensions.friendlyFormat

/**
 * Every tap inside the clickable area calls onClick. The pill shows no ripple or pressed state.
 */
@Composable
fun ToolbarCreditsCounter(credits: Long, onClick: () -> Unit) {
    // The text style and colour are set explicitly below, so they override the default theme
    // values.
    MaterialTheme {
        // CONTAINER
        val shape = RoundedCornerShape(topEnd = 4.dp, topStart = 4.dp, bottomStart = 4.dp, bottomEnd = 4.dp)
        // Clip, border and background share one 4dp rounded shape, so the tinted fill and the
        // outline line up. Clickable comes after padding, so taps land only inside the 6dp
        // horizontal inset. The remembered interaction source survives recomposition. The fixed
        // 27dp height holds the 20dp icon centred vertically.
        Row(
            modifier = Modifier
                .height(27.dp)
                .clip(shape)
                .border(1.dp, yellow, shape)
                .background(yellow.copy(alpha = 0.15f), shape)
                .padding(horizontal = 6.dp, vertical = 0.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon
            Image(
                painter = painterResource(id = R.drawable.ic_credit_coin),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )

            // Leaves a 2dp gap between the icon and the formatted count.
            Spacer(Modifier.width(2.dp))

            // Text
            Text(
                credits.friendlyFormat(),
                style = appTypography.caption.copy(fontSize = 13.sp, fontWeight = FontWeight.W600),
                color = dark,
            )
        }
    }
}

/**
 * Lets the IDE render the pill without running the app.
 */
@Preview
@Composable
fun ToolbarCreditsCounterPreview() {
    // The nine-digit value shows how long formatted text fits in the fixed-height pill. The click
    // handler is empty because the preview needs no action.
    ToolbarCreditsCounter(credits = 154877485) {

    }
}
