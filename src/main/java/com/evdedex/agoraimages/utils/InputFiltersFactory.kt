package com.evdedex.agoraimages.utils

import android.text.InputFilter
import android.text.Spanned

object InputFiltersFactory {

    fun getMaxLengthInputFilter(maxLength: Int): InputFilter {

        return InputFilter.LengthFilter(maxLength)
    }

    /**
     * The returned filter calls onSeparatorTyped when a space, comma or period is typed, and blocks
     * some of them in the middle of a word. currentContent is fixed when the filter is created and
     * is not re-read from the field.
     */
    fun getHashtagsInputFilter(currentContent : String, onSeparatorTyped: () -> Unit): InputFilter {
        return HashtagsInputFilter(currentContent, onSeparatorTyped)
    }

    fun getAlphanumericInputFilterForNames(): InputFilter {
        // If any inserted char is outside the allowed set, the whole insertion is dropped. A paste
        // with one bad char inserts nothing. Returning source accepts it.
        return InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i]) && source[i] != '_' && source[i] != '-' && source[i] != '\'' && source[i] != '"' && source[i] != ',' && source[i] != '.' && source[i] != '&' && source[i] != ' ') {
                    return@InputFilter ""
                }
            }
            return@InputFilter source
        }
    }

    fun getAlphanumericInputFilterWithUnderscores(): InputFilter {
        return InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i]) && source[i] != '_' && source[i] != '.') {
                    return@InputFilter ""
                }
            }
            return@InputFilter source
        }
    }

    /** Letters, digits and the characters of an email address, '+' included. */
    fun getAlphanumericInputFilterWithPlus(): InputFilter {
        return InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isLetterOrDigit(source[i]) && source[i] !in "+@._-") {
                    return@InputFilter ""
                }
            }
            return@InputFilter source
        }
    }

    fun getPhoneInputFilter(): InputFilter {
        return InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isDigit(source[i]) && source[i] != '+' && source[i] != ' ') {
                    return@InputFilter ""
                }
            }
            return@InputFilter source
        }
    }

    /**
     * Example with currentContent "ab": typing " " calls onSeparatorTyped and keeps the space.
     * Pasting "a,b" is rejected whole.
     */
    private class HashtagsInputFilter(private val currentContent: String, private val onSeparatorTyped: () -> Unit) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                //if not first character
                if (currentContent.length > 1 && (source[i] == ' ' || source[i] == ',' || source[i] == '.')) {
                    when {
                        // Only a space at the start of the inserted text is allowed through, after
                        // calling onSeparatorTyped.
                        source[i] == ' ' && i==0 && currentContent.length > 1 -> {
                            onSeparatorTyped()
                        }
                        else -> {
                            return "" //blocks spaces, ',' or '.' in the middle of a word.
                        }
                    }
                }
                //if first character
                else if (source[i] == ' ' || source[i] == ',' || source[i] == '.') {
                    onSeparatorTyped()
                }
            }
            // Null accepts the edit unchanged, including separators that called onSeparatorTyped.
            return null
        }
    }
}
