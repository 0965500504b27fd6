package com.evdedex.agoraimages.presentation.subscriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evdedex.agoraimages.ui.theme.appTypography
import com.evdedex.agoraimages.ui.theme.yellow

/**
 * Full-screen congratulations view; the back arrow and the content both receive the same popBack
 * callback.
 */
@Composable
fun CongratulationsScreens(
    popBack: () -> Unit
) {
    MaterialTheme(typography = appTypography) {
        // The top bar shares the scaffold's yellow background and has zero elevation, so no shadow
        // or colour break separates bar from body; its title is empty text.
        Scaffold(topBar = {
            TopAppBar(modifier = Modifier.fillMaxWidth(),
                title = {
                    Text(text = "")
                },
                navigationIcon = {
                    IconButton(onClick = { popBack() }) {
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
