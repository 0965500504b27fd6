/*
 * Checks sign-in and sign-up form values. An email must be non-empty and match
 * AgoraPatterns.AGORA_EMAIL_ADDRESS, a password must have at least eight characters, and a
 * username must be non-empty.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.utils.extensions.AgoraPatterns

internal class LoginValidation {

    companion object {
        fun validateEmail(email: String): Boolean {
            var isValidated = true
            if (email.isNotEmpty()) {
                isValidated = AgoraPatterns.AGORA_EMAIL_ADDRESS.matcher(email).matches() && isValidated
            }else{
                isValidated = false
            }
            return isValidated
        }

        fun validatePassword(password: String): Boolean {
            var isValidated = true

            if (password.isNotEmpty()) {
                // Only the length is counted, so "1234567" fails and eight spaces pass.
                isValidated = password.length >= 8 && isValidated
            } else{
                isValidated = false
            }

            return isValidated
        }

        fun validateSignup(email: String, password: String, username: String): Boolean {
            var isValidated = true

            // Each check runs before the earlier result is read, so all three are evaluated even
            // after one has failed.
            isValidated = validateEmail(email) && isValidated
            isValidated = validatePassword(password) && isValidated
            isValidated = username.isNotEmpty() && isValidated

            return isValidated
        }
    }
}
