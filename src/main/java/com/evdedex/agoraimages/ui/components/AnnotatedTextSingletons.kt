/*
 * Holds two preset composable lambdas that each draw the same fixed sentence, with its phrase
 * "Great Wall of China" given a bold orange span style, one through AnnotatedText and one through
 * AnnotatedClickableText.
 */
package com.evdedex.agoraimages.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.orange

/**
 * Passes the span style inside a list, unlike the single style given to AnnotatedClickableText
 * below.
 */
internal val lambda1: @Composable() () -> Unit =
    @Composable {
        AnnotatedText(
            completeText = "Chuck Norris was the reason why the Great Wall of China was constructed",
            annotatedText = "Great Wall of China",
            spanStyles = listOf(
                SpanStyle(
                    color = orange,
                    fontWeight = FontWeight.Bold
                )
            )
        )
    }

internal val lambda2: @Composable() () -> Unit =
    @Composable {
        // The click handler is empty, and the text uses body2 from appTypography, copied with
        // centered alignment.
        AnnotatedClickableText(
            completeText = "Chuck Norris was the reason why the Great Wall of China was constructed",
            annotatedText = "Great Wall of China",
            spanStyle = SpanStyle(
                color = orange,
                fontWeight = FontWeight.Bold
            ),
            onClick = { },
            style = appTypography.body2.copy(textAlign = TextAlign.Center)
        )
    }
