/*
 * Extension helpers that validate strings, build or repair URLs, and strip blank lines. Validators
 * return false on null or empty input and need the whole string to match; the URL builders only
 * concatenate or reassemble text and never check that a URL resolves.
 */
package com.evdedex.agoraimages.utils.extensions

import android.content.Context
import android.webkit.URLUtil
import com.evdedex.agoraimages.utils.LocaleUtils
import java.net.URI
import java.net.URLEncoder

/**
 * Only ASCII digits count, so signs, decimal points and spaces give false, while "007" gives true.
 */
fun String?.isNumber(): Boolean {
    if (this == null || this.isEmpty())
        return false
    return this.matchRegex("^[0-9]+$")
}

fun String?.isEmail(): Boolean {
    val regex: String = AgoraPatterns.AGORA_EMAIL_ADDRESS.toString()
    if (this == null || this.isEmpty())
        return false
    return this.matchRegex(regex)
}

/**
 * Compiles a new Regex on every call, and matches succeeds only when the entire string fits the
 * pattern, not a substring.
 */
fun String.matchRegex(regex: String): Boolean {
    return this.matches(Regex(regex))
}

fun String.isValidEmail(): Boolean {
    if (this.isNotEmpty()) {
        return AgoraPatterns.AGORA_EMAIL_ADDRESS.matcher(this).matches()
    }
    return false
}

fun String.toLocalizedUrl(context: Context?): String {
    var url = this
    context?.let {
        val uri = URI(url)
        val query = uri.rawQuery ?: ""
        val queryBuilder = StringBuilder(query)

        // If a non-empty query exists, we need to append the lang query as a separate query parameter by separating it with an ampersand.
        // Otherwise, we just append the lang query directly
        if (queryBuilder.isNotEmpty()) {
            queryBuilder.append('&')
        }

        val localeCode = LocaleUtils.getCurrentLocaleLanguage(context)
        queryBuilder.append("${URLEncoder.encode("lang", Charsets.UTF_8.name())}=${URLEncoder.encode(localeCode.toString(), Charsets.UTF_8.name())}")

        // The query is never empty at this point, so the ? separator is always added before it.
        val base = URI(uri.scheme, uri.authority, uri.path, null, null).toString()
        url = base + "?" + queryBuilder.toString() + (uri.rawFragment?.let { "#$it" } ?: "")
    }
    return url
}

fun String.toValidUrl(): String {
    var finalUrl = this

    val isValid = URLUtil.isValidUrl(finalUrl)
    if (!finalUrl.contains("https://www.") &&
        !finalUrl.contains("https://") &&
        !finalUrl.contains("http://") &&
        finalUrl.isNotEmpty()
    ) {
        finalUrl = "https://$finalUrl"
    }
    return finalUrl
}

fun String.removeEmptyLines(): String {
    // Trims leading and trailing newlines, drops whitespace-only lines, then collapses runs of
    // newlines, so "\n\na\n  \nb\n\n\nc\n" becomes "a\nb\nc".
    return this.replace("^\\n+".toRegex(), "")
        .replace("\\n+$".toRegex(), "")
        .replace("\\n\\s+\\n".toRegex(), "\n")
        .replace("\\n{2,}".toRegex(), "\n")
}

/**
 * The handle is inserted as given, with no encoding; the TikTok and YouTube variants below put an
 * @ before it.
 */
fun String.toInstagramUrl(): String {
    return "https://www.instagram.com/$this"
}

fun String.toTelegramUrl(): String {
    return "https://www.t.me/$this"
}

fun String.toLinkedinUrl(): String {
    return "https://www.linkedin.com/in/$this"
}

fun String.toLFacebookUrl(): String {
    return "https://www.facebook.com/$this"
}

fun String.toLTwitterUrl(): String {
    return "https://www.twitter.com/$this"
}

fun String.toLTiktokUrl(): String {
    return "https://www.tiktok.com/@$this"
}

fun String.toLYoutubeUrl(): String {
    return "https://www.youtube.com/@$this"
}

fun String.toLPatreonUrl(): String {
    return "https://www.patreon.com/$this"
}
