/*
 * Pairs a piece of text with a color to apply to it.
 */
package com.evdedex.agoraimages.utils.extensions

data class TextViewColorSpan(val coloredText: String, val textColor: Int) : TextViewSpan(coloredText)
