/*
 * Closed set of styling requests, each naming the text it styles.
 */
package com.evdedex.agoraimages.utils.extensions

sealed class TextViewSpan(val spannedText : String)
