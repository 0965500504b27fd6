package com.evdedex.agoraimages.ui.theme

/*
 * The other spellings some screens use for the values of Color.kt and Type.kt. They live in their
 * own file, since `dark` and `Dark` would both compile to getDark() in one file.
 */
val yellow = Yellow
val lightGray = LightGray
val lightGray2 = LightGray2
val orange = Orange
val orange_Dim50 = Orange_Dim50
val dark = Dark
val darkSemiTransarent = DarkSemiTransarent
val light = Light
val grey = Grey
val premium = Premium
val green = Green

val AppFontFamily = appFontFamily
val AppTypography = appTypography
