/*
 * Provides null- and blank-aware string checks and a rough test of whether text overflows a given
 * number of lines.
 */
package com.evdedex.agoraimages.utils

import android.graphics.Paint

class TextUtils {
    companion object {

        /**
         * Because of trim, a string of only whitespace counts as empty.
         */
        fun isEmpty(text: String?) = text == null || text.trim() == ""

        /**
         * With no arguments, both vararg checks return true.
         */
        fun isEmpty(vararg texts: String?): Boolean {
            for (item in texts) if (!isEmpty(item)) return false
            return true
        }

        fun isNotEmpty(text: String?) = !isEmpty(text)

        fun isNotEmpty(vararg texts: String?): Boolean {
            for (item in texts) if (isEmpty(item)) return false
            return true
        }

        fun textHasEllipsized(text: String, tvWidth: Int, textSize: Float, maxLines: Int): Boolean {
            val paint = Paint()
            paint.textSize = textSize
            val width = paint.measureText(text).toInt()
            // Example: 900 px of text in a 400 px view with maxLines 2 exceeds 800, so this
            // returns true.
            return width > tvWidth*maxLines
        }
    }
}
