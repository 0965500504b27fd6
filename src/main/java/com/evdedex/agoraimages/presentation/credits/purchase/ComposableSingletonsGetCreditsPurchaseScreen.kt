/*
 * Holds one shared composable row content that draws the premium button's label text in white,
 * using body1 typography at weight W600.
 */
package com.evdedex.agoraimages.presentation.credits.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.appTypography

object `ComposableSingletons$GetCreditsPurchaseScreenKt` {
    /**
     * The RowScope receiver means this content can only be invoked where a row scope is supplied,
     * such as a row or button content slot.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.Credits_PremiumButton),
            color = Color.White,
            style = appTypography.body1.copy(fontWeight = FontWeight.W600)
        )
    }
}
