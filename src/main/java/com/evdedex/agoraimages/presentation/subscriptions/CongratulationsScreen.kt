/*
 * Builds a yellow confirmation screen: a top bar with a back arrow sits above a centred column
 * holding a title, a subtitle, a "Got it" button and a support link. One popBack lambda serves
 * both exits. The arrow calls it directly, and the button calls it through
 * CongratulationsPopBackAction. The link runs CongratulationsContactSupportAction, which opens an
 * email client only when the application context is set.
 */
package com.evdedex.agoraimages.presentation.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.components.AnnotatedClickableText
import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.dark
import com.evdedex.agoraimages.ui.theme.yellow

@Composable
fun CongratulationsScreens(
    popBack: () -> Unit
) {
    // Only the typography is replaced here, so colours and shapes keep the values of any enclosing
    // MaterialTheme.
    MaterialTheme(typography = appTypography) {
        // The Scaffold, the bar and the content column all use yellow, and the bar has zero
        // elevation, so no shadow separates the bar from the body.
        Scaffold(topBar = {
            TopAppBar(modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(text = "")
                },
                navigationIcon = {
                    IconButton(onClick = { popBack() }) {
                        // The title slot holds empty text, so this icon is all the bar shows. Its
                        // contentDescription lets accessibility services announce it.
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back Icon")
                    }
                },
                backgroundColor = yellow,
                contentColor = Color.Black,
                elevation = 0.dp
            )
            
        }, content = {
            CongratulationsScreensContent(
                popBack
            )
        }, modifier = Modifier
            .background(color = yellow)
            .fillMaxSize()
        )
    }
}

/**
 * The body under the top bar: the premium title and subtitle, "Got it", which calls popBack, and
 * a link to write to support.
 */
@Composable
fun CongratulationsScreensContent(popBack: () -> Unit) {
    // Padding comes after background in the chain, so yellow fills the whole area while the
    // children sit 24 dp in from each side and 32 dp from the top and bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = yellow)
            .padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.Subscriptions_Title),
            style = appTypography.h5.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        // The spacers set the vertical gaps: 16 dp between title and subtitle, and 32 dp both
        // before and after the button.
        Spacer(Modifier.size(16.dp))
        Text(
            text = stringResource(R.string.Settings_PremiumSubtitle),
            style = appTypography.body1,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(32.dp))
        // The action instance is itself a () -> Unit, so it is passed as onClick directly, and
        // each press calls popBack once.
        Button(
            onClick = CongratulationsPopBackAction(popBack),
            modifier = Modifier.fillMaxWidth().height(45.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = dark)
        ) {
            Text(text = stringResource(id = R.string.Generic_GotIt), color = Color.White, fontWeight =
                FontWeight.SemiBold)
        }
        Spacer(Modifier.size(32.dp))
        // The Credits_SupportText_Link string is both inserted into completeText and passed as
        // annotatedText with an underline style. Its onClick invokes the contact-support object.
        AnnotatedClickableText(
            completeText = stringResource(R.string.Credits_SupportText, stringResource(R.string.Credits_SupportText_Link)),
            annotatedText = stringResource(R.string.Credits_SupportText_Link),
            spanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
            onClick = { CongratulationsContactSupportAction() },
            style = appTypography.body2.copy(textAlign = TextAlign.Center)
        )
    }
}
