/*
 * Holds a country's name, code and dial prefix, read through Gson from the name, code and
 * dial_code fields and parcelable for Bundles.
 */
package com.evdedex.agoraimages.entitites.phone

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhonePrefixEntity(
    @SerializedName("name")
    val countryName: String,
    @SerializedName("code")
    val countryCode: String,
    @SerializedName("dial_code")
    val prefix: String
) : Parcelable
