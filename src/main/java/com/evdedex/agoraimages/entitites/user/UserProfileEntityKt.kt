/*
 * Extension helpers on UserProfileEntity: a completeness check, a display name with fallbacks, and
 * mapping of localized gender labels to Gender types.
 */
@file:JvmName("UserProfileEntityKt")

package com.evdedex.agoraimages.entitites.user

/**
 * Elvis binds tighter than &&, so this is true only when email is non-null and not "-", and name
 * is non-null and non-empty.
 */
fun UserProfileEntity.isUserFullfilled(): Boolean {
    return email?.let {
        it != "-"
    } ?: false && name?.isNotEmpty() ?: false
}

/**
 * Tries name, then userName, then an empty string, so it never returns null.
 */
fun UserProfileEntity.getSecureUserName() = name ?: userName ?: ""

/**
 * Matching is exact and case-sensitive, so "Male" returns null like any unlisted value.
 */
fun UserProfileEntity.getNormalizedGender(): String? {
    return when (gender) {
        "male",
        "mann",
        "hombre",
        "homme",
        "男",
        "home" -> Gender.MALE.type
        "female",
        "frau",
        "mujer",
        "femme",
        "女",
        "dona" -> Gender.FEMALE.type
        "non spécifié",
        "sense especificar",
        "sin especificar",
        "不明",
        "nicht spezifiziert",
        "unspecified" -> Gender.UNKNOWN.type
        else -> null
    }
}
