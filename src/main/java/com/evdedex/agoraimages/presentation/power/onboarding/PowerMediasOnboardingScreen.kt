/*
 * Builds the Compose UI for a power-media onboarding screen: a Material scaffold with a close-only
 * top bar above a content area, all under the app typography. The screen passes its loading flag,
 * button visibility and both callbacks unchanged to the top bar and content composables, which
 * report taps back through them. Description items place a power icon beside a bold title and body
 * text with a bold-styled highlight.
 */
package com.evdedex.agoraimages.presentation.power.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.components.AnnotatedText
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.light

@Composable
fun PowerMediasOnboardingScreen(
    isLoading: Boolean,
    showButton: Boolean,
    onButtonPressed: () -> Unit,
    onClosePressed: () -> Unit
) {
    // Supplying appTypography here makes it the theme typography for every Text in the scaffold
    // that uses the theme defaults.
    MaterialTheme(typography = appTypography) {
        // The Scaffold measures the top bar and hands the resulting insets to the content lambda
        // as paddingValues.
        Scaffold(
            topBar = {
                PowerMediasOnboardingTopBar(
                    onClosePressed = {
                        onClosePressed()
                    }
                )
            },
            content = { paddingValues ->
                PowerMediasOnboardingContent(
                    paddingValues = paddingValues,
                    showButton = showButton,
                    onButtonPressed = {
                        onButtonPressed()
                    },
                    isLoading = isLoading
                )
            }
        )
    }
}

/**
 * A bar with only the close icon, which calls onClosePressed.
 */
@Composable
fun PowerMediasOnboardingTopBar(onClosePressed: () -> Unit) {
    // Zero elevation draws the bar without a shadow.
    TopAppBar(backgroundColor = light, elevation = 0.dp) {
        IconButton(onClick = onClosePressed) {
            Icon(
                painterResource(R.drawable.ic_close),
                ""
            )
        }
    }
}

/**
 * Renders one description entry, with the icon at its top-left and the text column offset 12dp
 * from it.
 */
@Composable
fun PowerMediasDescriptionItem(title: String, text: String, highlitedText: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(id = R.drawable.ic_power),
            contentDescription = "Power"
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = appTypography.body1
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Passes the full body text together with highlitedText as the annotated part, with a
            // bold SpanStyle.
            AnnotatedText(
                completeText = text,
                annotatedText = highlitedText,
                spanStyles = listOf(SpanStyle(fontWeight = FontWeight.Bold))
            )
        }
    }
    // This spacer sits outside the Row, so it is emitted into the caller's layout after the item
    // and separates stacked items by 32dp.
    Spacer(
        modifier = Modifier.size(32.dp)
    )
}

/**
 * Previews the screen with system UI, not loading, with the button shown and no-op callbacks.
 */
@Preview(showSystemUi = true)
@Composable
fun PowerMediasOnboardingFragmentPreview() {
    PowerMediasOnboardingScreen(
        isLoading = false,
        showButton = true,
        onButtonPressed = {},
        onClosePressed = {}
    )
}
