/*
 * Adds two helpers on SocialNetworks: one lists its filled links as key-value pairs, and the other
 * reports whether every link is unset. The JvmName fixes the class name that Java callers see.
 */
@file:JvmName("SocialNetworksKt")

package com.evdedex.agoraimages.entitites.user

fun SocialNetworks.toList() : List<Pair<String, String>> {
    // mutableMapOf keeps insertion order, so the pairs come out in field order, and empty strings
    // are skipped just like nulls. For example, with twitter "@a", email "" and every other field
    // null, the result is [("twitter", "@a")].
    val list = mutableMapOf<String, String>()

    instagram.takeIf { !it.isNullOrEmpty() }?.let {
        list[SocialNetworks.KEY_INSTAGRAM] = it
    }
    linkedin.takeIf { !it.isNullOrEmpty() }?.let {
        list[SocialNetworks.KEY_LINKEDIN] = it
    }
    tiktok.takeIf { !it.isNullOrEmpty() }?.let {
        list[SocialNetworks.KEY_TIKTOK] = it
    }
    facebook.takeIf { !it.isNullOrEmpty() }?.let{
        list[SocialNetworks.KEY_FACEBOOK] = it
    }
    twitter.takeIf { !it.isNullOrEmpty() }?.let {
        list[SocialNetworks.KEY_TWITTER] = it
    }
    website.takeIf { !it.isNullOrEmpty() }?.let {
        list[SocialNetworks.KEY_WEBSITE] = it
    }
    telegram.takeIf { !it.isNullOrEmpty() }?.let{
        list[SocialNetworks.KEY_TELEGRAM] = it
    }
    nftMarket.takeIf { !it.isNullOrEmpty() }?.let{
        list[SocialNetworks.KEY_NFTMARKET] = it
    }
    youtube.takeIf { !it.isNullOrEmpty() }?.let{
        list[SocialNetworks.KEY_YOUTUBE] = it
    }
    patreon.takeIf { !it.isNullOrEmpty() }?.let{
        list[SocialNetworks.KEY_PATREON] = it
    }
    email.takeIf { !it.isNullOrEmpty() }?.let{
        list[SocialNetworks.KEY_EMAIL] = it
    }

    return list.toList()
}

/**
 * Only null counts as unset here, so a field holding "" makes this false even though toList gives
 * no pair for it.
 */
fun SocialNetworks.isNull(): Boolean {
    return this.instagram == null && this.linkedin == null &&
            this.tiktok == null && this.facebook == null &&
            this.twitter == null && this.website == null &&
            this.telegram == null && this.nftMarket == null &&
            this.youtube == null && this.patreon == null &&
            this.email == null
}
