/*
 * Supplies one composable lambda that draws the Generic_Close string as semibold subtitle1 text;
 * its RowScope receiver means it can only run inside a row-scoped content slot.
 */
package com.evdedex.agoraimages.presentation.power.confirmation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.ui.theme.appTypography

/**
 * The lambda is created once, when this object is initialized, rather than on every recomposition.
 */
internal object ComposableSingletonsPowerMediasConfirmationScreenKt {
  // Content of the close button on the confirmation screen
  internal var lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.Generic_Close),
        fontWeight = FontWeight.SemiBold,
        style = appTypography.subtitle1
    )
  }
}
