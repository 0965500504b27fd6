/*
 * Shared Compose color constants, each an ARGB value whose top byte is alpha; Orange_Dim50 and
 * DarkSemiTransarent reuse Orange's and Dark's RGB with partial opacity.
 */
package com.evdedex.agoraimages.ui.theme

import androidx.compose.ui.graphics.Color

val Yellow = Color(0xFFFBCF45)
val LightGray = Color(0xFFA4A4A4)
val Orange = Color(0xFFF66435)
val Orange_Dim50 = Color(0x80F66435)
val Dark = Color(0xFF212121)
val DarkSemiTransarent = Color(0x88212121)
val Light = Color(0xFFF0F0F0)
val Grey = Color(0xFF8D8D8D)
val Premium = Color(0xFFFFC81A)
val Green = Color(0xFF37C77B)
val LightGray2 = Color(0xFFEDEDED)
val BackGroundProgress = Color(0xFFF9F9F9)
