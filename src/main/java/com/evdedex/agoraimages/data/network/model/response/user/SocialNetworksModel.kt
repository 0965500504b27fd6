/*
 * Carries a user's optional social network links, each of them nullable, across Android parcels
 * and into the SocialNetworks entity. The secondary constructor and writeToParcel handle the same
 * ten strings in the same order, and toEntity copies each field over by name.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import android.os.Parcel
import android.os.Parcelable
import com.evdedex.agoraimages.entitites.user.SocialNetworks

class SocialNetworksModel(
    var instagram: String? = null,
    var linkedin: String? = null,
    var tiktok: String? = null,
    var facebook: String? = null,
    var twitter: String? = null,
    var website: String? = null,
    var telegram: String? = null,
    var nftMarket: String? = null,
    var youtube: String? = null,
    var patreon: String? = null
) : Parcelable {

    /**
     * Reads the strings in declaration order to match writeToParcel. A null written by writeString
     * reads back as null, so absent links survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Inside apply, plain names resolve to the new SocialNetworks' own properties, so the
     * qualified this@SocialNetworksModel is needed to read this model's values.
     */
    fun toEntity() = SocialNetworks().apply {
        instagram = this@SocialNetworksModel.instagram
        linkedin = this@SocialNetworksModel.linkedin
        tiktok = this@SocialNetworksModel.tiktok
        facebook = this@SocialNetworksModel.facebook
        twitter = this@SocialNetworksModel.twitter
        website = this@SocialNetworksModel.website
        telegram = this@SocialNetworksModel.telegram
        nftMarket = this@SocialNetworksModel.nftMarket
        youtube = this@SocialNetworksModel.youtube
        patreon = this@SocialNetworksModel.patreon
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instagram)
        parcel.writeString(linkedin)
        parcel.writeString(tiktok)
        parcel.writeString(facebook)
        parcel.writeString(twitter)
        parcel.writeString(website)
        parcel.writeString(telegram)
        parcel.writeString(nftMarket)
        parcel.writeString(youtube)
        parcel.writeString(patreon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SocialNetworksModel> {
        override fun createFromParcel(parcel: Parcel): SocialNetworksModel {
            return SocialNetworksModel(parcel)
        }

        override fun newArray(size: Int): Array<SocialNetworksModel?> {
            return arrayOfNulls(size)
        }
    }
}
