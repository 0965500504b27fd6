/*
 * Holds up to eleven optional social or contact links and moves them through an Android Parcel.
 * writeToParcel writes every field as a string in a fixed order. The private Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 * The companion's key strings label each link when toList turns the fields into pairs.
 */
package com.evdedex.agoraimages.entitites.user

import android.os.Parcel
import android.os.Parcelable

class SocialNetworks(
    var instagram: String? = null,
    var linkedin: String? = null,
    var tiktok: String? = null,
    var facebook: String? = null,
    var twitter: String? = null,
    var website: String? = null,
    var telegram: String? = null,
    var nftMarket: String? = null,
    var youtube: String? = null,
    var patreon: String? = null,
    var email: String? = null
): Parcelable {
    companion object {
        /**
         * Each key is the label toList pairs with the matching non-empty field.
         */
        const val KEY_INSTAGRAM = "instagram"
        const val KEY_LINKEDIN = "linkedin"
        const val KEY_TIKTOK = "tiktok"
        const val KEY_FACEBOOK = "facebook"
        const val KEY_TWITTER = "twitter"
        const val KEY_WEBSITE = "website"
        const val KEY_TELEGRAM = "telegram"
        const val KEY_NFTMARKET = "nftMarket"
        const val KEY_YOUTUBE = "youtube"
        const val KEY_PATREON = "patreon"
        const val KEY_EMAIL = "email"

        @JvmField
        val CREATOR: Parcelable.Creator<SocialNetworks> = object : Parcelable.Creator<SocialNetworks> {
            override fun createFromParcel(`in`: Parcel) = SocialNetworks(`in`)
            override fun newArray(size: Int): Array<SocialNetworks?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null written with
     * writeString reads back as null.
     */
    private constructor(`in`: Parcel) : this(
        instagram = `in`.readString(),
        linkedin = `in`.readString(),
        tiktok = `in`.readString(),
        facebook = `in`.readString(),
        twitter = `in`.readString(),
        website = `in`.readString(),
        telegram = `in`.readString(),
        nftMarket = `in`.readString(),
        youtube = `in`.readString(),
        patreon = `in`.readString(),
        email = `in`.readString(),
    )

    override fun describeContents(): Int = 0

    /**
     * Every field takes one slot, null or not, so the reader stays aligned; flags are not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(instagram)
        dest.writeString(linkedin)
        dest.writeString(tiktok)
        dest.writeString(facebook)
        dest.writeString(twitter)
        dest.writeString(website)
        dest.writeString(telegram)
        dest.writeString(nftMarket)
        dest.writeString(youtube)
        dest.writeString(patreon)
        dest.writeString(email)
    }

}
