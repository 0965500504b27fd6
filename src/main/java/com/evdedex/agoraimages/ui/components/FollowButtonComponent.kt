/*
 * Shows a follow toggle whose background, border and label depend on isFollowed, and shows a small
 * orange spinner instead while isLoading is true. The caller owns both flags and the click
 * handler. The component keeps no state and only forwards clicks. While loading, the button is not
 * composed at all, so no click can reach onClick until the caller clears isLoading. A preview
 * stacks three flag combinations.
 */
package com.evdedex.agoraimages.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.AppTypography
import com.evdedex.agoraimages.ui.theme.Dark
import com.evdedex.agoraimages.ui.theme.Light
import com.evdedex.agoraimages.ui.theme.Orange

@Composable
fun FollowButtonComponent(isFollowed: Boolean, isLoading: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier
){
    // MaterialTheme with no arguments gives the Material Button and spinner the library's default
    // theme values, whatever theme surrounds the caller.
    MaterialTheme {
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // The two if blocks exclude each other, so exactly one child is shown; the Box has no
            // fixed size, so its size changes when loading toggles.
            if (!isLoading) {
                // Zero elevation in both resting and pressed states keeps the button flat, leaving
                // the border as the only edge.
                val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = when (isFollowed) {
                        true -> Color.White
                        else -> Light
                    },
                    contentColor = Dark
                )
                // When not followed, the border uses the background colour and blends in, but it
                // still takes 1 dp, so the button keeps the same size in both states.
                val border = BorderStroke(
                    width = 1.dp,
                    color = when (isFollowed) {
                        true -> Color(0xFFE4E4E4)
                        else -> Light
                    }
                )
                val shape = RoundedCornerShape(4.dp)
                Button(
                    onClick = { onClick() },
                    elevation = elevation, colors = colors, border = border,
                    modifier = Modifier
                        .padding(0.dp)
                        .clip(shape)
                ) {
                    // The label is resolved per composition, so it switches as soon as isFollowed
                    // changes.
                    val text = stringResource(
                        when (isFollowed) {
                            true -> R.string.Generic_Following
                            else -> R.string.Generic_Follow
                        }
                    )
                    Text(
                        text = text, color = Dark,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = AppTypography.button.copy(letterSpacing = (-0.2).sp)
                    )
                }
            }
            if (isLoading) {
                val size = 16.dp
                // This local name hides the parameter, so the caller's modifier stays on the Box
                // and never reaches the spinner.
                val modifier = Modifier
                    .size(size)
                    .align(Alignment.Center)
                CircularProgressIndicator(modifier, Orange, 2.dp)
            }
        }
    }
}

@Preview
@Composable
private fun FollowButtonComponentPreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        FollowButtonComponent(isFollowed = false, isLoading = false, onClick = {  })
        Spacer(modifier = Modifier.size(8.dp))
        FollowButtonComponent(isFollowed = true, isLoading = false, onClick = {  })
        Spacer(modifier = Modifier.size(8.dp))
        // With isLoading true, isFollowed has no visible effect; only the spinner renders.
        FollowButtonComponent(isFollowed = true, isLoading = true, onClick = {  })
    }
}
