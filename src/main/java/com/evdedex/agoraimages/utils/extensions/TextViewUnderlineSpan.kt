/*
 * Marks a piece of text that should be underlined.
 */
package com.evdedex.agoraimages.utils.extensions

data class TextViewUnderlineSpan(val underlinedText: String) : TextViewSpan(underlinedText)
