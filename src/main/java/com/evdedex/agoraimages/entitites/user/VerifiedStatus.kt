/*
 * Two verification states, each holding a string equal to its own name.
 */
package com.evdedex.agoraimages.entitites.user

enum class VerifiedStatus(val status: String) {
    PENDING("PENDING"), VERIFIED("VERIFIED")
}
