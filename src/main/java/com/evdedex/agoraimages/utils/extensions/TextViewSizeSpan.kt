/*
 * Pairs a piece of text with a text size to apply to it.
 */
package com.evdedex.agoraimages.utils.extensions

data class TextViewSizeSpan(val sizeText: String, val textSize: Float) : TextViewSpan(sizeText)
