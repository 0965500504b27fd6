/*
 * Shows a full-screen confirmation page with a power icon, a bold title and a subtitle, plus a
 * full-width button that hands control back through onButtonPressed. The outer Box layers two
 * children independently: the text column is centred, and the button is pinned to the bottom edge.
 * The screen keeps no state of its own, so what it shows depends only on its inputs and string
 * resources.
 */
package com.evdedex.agoraimages.presentation.power.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.light
import com.evdedex.agoraimages.ui.theme.orange

/**
 * Pressing the button only invokes the caller's lambda; navigation or any other follow-up belongs
 * to the caller. A passed modifier is chained before the Box's own size, background and padding.
 */
@Composable
fun PowerMediasConfirmationScreen(
    onButtonPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Supplying appTypography here gives the Button's text its default styles from the app set,
    // alongside the explicit styles used below.
    MaterialTheme(typography = appTypography) {
        Box( modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 42.dp), contentAlignment = Alignment.TopStart) {

            // The extra 72 dp of bottom padding makes the column taller, so its centred content
            // moves up by half that, 36 dp, leaving room above the 45 dp button.
            Column(modifier = Modifier
                .padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 72.dp)
                .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top){
                Image(painter = painterResource(R.drawable.ic_power),
                    contentDescription = "Power Icon",
                    modifier = Modifier.size(64.dp))
                Text(
                    text = stringResource(R.string.Power_Confirmation_Title),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = appTypography.h5
                )
                Spacer(modifier = Modifier.size(6.dp))
                Text(
                    text = stringResource(R.string.Power_Confirmation_Text),
                    textAlign = TextAlign.Center,
                    style = appTypography.subtitle1
                )
            }
            // Both elevations are 0 dp, so the button stays flat even while pressed; BottomCenter
            // keeps it inside the Box's 42 dp vertical padding.
            Button(
                onClick = onButtonPressed,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .height(45.dp), elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp), shape = RoundedCornerShape(8.dp), colors = ButtonDefaults.buttonColors(backgroundColor = orange, contentColor = light)
            )
            {
                // Button content is laid out as a row, so the icon, the 10 dp gap and the label
                // sit side by side.
                Image(painter = painterResource(id = R.drawable.ic_camera), contentDescription = "Camara icon")
                Spacer(modifier = Modifier.width(10.dp))
                Text(text = stringResource(R.string.Power_Confirmation_Button), style = appTypography.button)
            }
        }
    }
}

/**
 * Renders the screen with an empty callback for design-time inspection only.
 */
@Preview(
    showBackground = true, device = Devices.PIXEL_3A_XL
)
@Composable
fun PowerMediasConfirmationScreenPreview() {
    PowerMediasConfirmationScreen(onButtonPressed = {})
}
