/*
 * Pairs clickable text with its callback; it is underlined by default and colored with
 * colorPrimary.
 */
package com.evdedex.agoraimages.utils.extensions

import com.evdedex.agoraimages.R

data class TextViewClickableSpan(val clickableText: String, val onClick: () -> Unit, val underlined: Boolean = true, val linkColor: Int = R.color.colorPrimary) : TextViewSpan(clickableText)
