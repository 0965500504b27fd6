package com.evdedex.agoraimages.utils.extensions

import java.util.regex.Pattern

/**
 * Some utility class that contains Patterns that are useful
 *
 * @property AGORA_EMAIL_ADDRESS Pattern of a valid email address
 */
class AgoraPatterns {
    companion object {
        /**
         * Starts lowercase alphanumeric, allows +digits tags of 1–3 digits, and needs a 2–6 letter
         * ending.
         */
        val AGORA_EMAIL_ADDRESS: Pattern =
            Pattern.compile("^[a-z0-9](\\.?\\_*\\-*[a-z0-9]){1,}(\\+(\\d){1,3})*@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}\$")
    }
}
