/*
 * Names four media kinds, each carrying its own name as its string value.
 */
package com.evdedex.agoraimages.entitites.upload

enum class MediaType(val mediaType: String) {
    USER_MEDIA("USER_MEDIA"),
    CONTEST("CONTEST"),
    COVER("COVER"),
    PROFILE("PROFILE")
}
