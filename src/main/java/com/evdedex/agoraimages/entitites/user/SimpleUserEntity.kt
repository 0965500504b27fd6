/*
 * Holds a user's account fields, two consent flags and optional social links, plus three extra ids
 * that start blank.
 */
package com.evdedex.agoraimages.entitites.user

data class SimpleUserEntity(
    var username: String,
    var email: String,
    var password: String,
    var locale: String,
    var acceptTerms: Boolean,
    var acceptMails: Boolean,
    var socialNetworks: SocialNetworks?
) {
    var facebookId: String = ""
    var referralToken: String = ""
    var googleAuthToken: String = ""

    /**
     * Empty defaults: blank strings, both flags false and socialNetworks null.
     */
    constructor(): this("", "", "", "", false, false, null)
}
