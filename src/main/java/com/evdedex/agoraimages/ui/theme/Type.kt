package com.evdedex.agoraimages.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.evdedex.agoraimages.R

val appFontFamily = FontFamily(Font(R.font.eina_regular))

/**
 * Material typography with every style in the app font.
 */
val appTypography = Typography(defaultFontFamily = appFontFamily)
