/*
 * Pairs a piece of text with a typeface style to apply to it.
 */
package com.evdedex.agoraimages.utils.extensions

data class TextViewBoldSpan(val boldText: String, val typeFaceStyle: Int) : TextViewSpan(boldText)
