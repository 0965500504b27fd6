/*
 * Draws a string in which one substring gets extra styling, either as plain Text with span ranges
 * or as ClickableText that reports taps. AnnotatedText applies every given SpanStyle to a single
 * index range. AnnotatedClickableText splits the text around the substring, rebuilds it with a
 * style and string annotation on the middle piece, and maps tap offsets back to that annotation.
 * Both assume annotatedText occurs in completeText and use its first occurrence.
 */
package com.evdedex.agoraimages.ui.components

import android.util.Log
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.evdedex.agoraimages.ui.theme.appTypography

@Composable
fun AnnotatedText(
    completeText: String,
    annotatedText: String,
    spanStyles: List<SpanStyle>,
    modifier: Modifier = Modifier,
    style: TextStyle = appTypography.body2
) {
    // In the preview, "annotated sentence" starts at index 22 of the 40-character text, so each
    // range runs from 22 to 40, with the end exclusive.
    val startAnnotatedTextIndex = completeText.indexOf(annotatedText)
    Text(
        text = AnnotatedString(completeText, spanStyles.map {
            AnnotatedString.Range(
                item = it,
                start = startAnnotatedTextIndex,
                end = startAnnotatedTextIndex + annotatedText.length
            )
        }),
        modifier = modifier,
        style = style
    )
}

@Composable
fun AnnotatedClickableText(
    completeText: String,
    annotatedText: String,
    spanStyle: SpanStyle,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = appTypography.body2
) {
    val builder = AnnotatedString.Builder()

    // Splitting at the first match and appending the match between the two halves rebuilds
    // completeText when the match exists.
    val textBeforeTerms = completeText.substringBefore(annotatedText)
    val textAfterTerms = completeText.substringAfter(annotatedText)

    builder.append(textBeforeTerms)
    builder.withStyle(spanStyle) {
        // The tag and the annotation value are both the annotated text itself, and that value is
        // what onClick receives.
        pushStringAnnotation(tag = annotatedText, annotation = annotatedText)
        append(annotatedText)
    }
    builder.append(textAfterTerms)

    val annotatedString = builder.toAnnotatedString()

    // Keyed on the built string and the callback, so the same handler is reused across
    // recompositions until either changes. An offset with no string annotation is ignored.
    val handleClick: (Int) -> Unit = remember(annotatedString, onClick) {
        { offset: Int ->
            annotatedString.getStringAnnotations(start = offset, end = offset)
                .firstOrNull()
                ?.let { onClick(it.item) }
        }
    }

    ClickableText(
        text = annotatedString,
        onClick = handleClick,
        modifier = modifier,
        style = style,
    )
}

/**
 * Stacks three SpanStyles on one range, which shows that they merge rather than replace each
 * other.
 */
@Composable
@Preview(showBackground = true)
fun AnnotatedTextPreview() {
    MaterialTheme {
        AnnotatedText(
            completeText = "Complete text with an annotated sentence",
            annotatedText = "annotated sentence",
            spanStyles = listOf(
                SpanStyle(fontSize = 18.sp),
                SpanStyle(color = Color.Black),
                SpanStyle(
                    fontStyle = FontStyle.Italic,
                    background = Color.Red
                )
            )
        )
    }
}

@Composable
@Preview(showBackground = true)
fun AnnotatedClickableTextPreview() {
    MaterialTheme {
        AnnotatedClickableText(
            completeText = "Complete text with a clickable sentence",
            annotatedText = "clickable sentence",
            spanStyle = SpanStyle(),
            onClick = { Log.d("AnotatedClickableText", "Clicked $it") }
        )
    }
}
