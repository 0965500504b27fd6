/*
 * Holds a user profile as Gson deserializes it, with most fields nullable and the non-null Boolean
 * flags defaulting to false. The toEntity extension converts it into a UserProfileEntity. It fills
 * missing numbers with defaults, renames several fields and parses the birth date from a numeric
 * string. The nested SocialNetworksModel goes through its own toEntity and then receives the
 * contact email.
 */
package com.evdedex.agoraimages.data.network.model.response.user

import com.evdedex.agoraimages.data.network.model.response.places.LocationDataModel
import com.google.gson.annotations.SerializedName
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import java.util.Date

class UserProfileModel {

    /**
     * Both level star bounds stay null when the JSON omits them, and toEntity turns null into 0.
     */
    @SerializedName("levelStarsTo")
    var levelStarsTo: Long? = null

    @SerializedName("levelStarsFrom")
    var levelStarsFrom: Long? = null

    @SerializedName("level")
    var level: Int? = null

    /**
     * The JSON key userId maps to id, just as biography later maps to bio.
     */
    @SerializedName("userId")
    var id: String? = null

    @SerializedName("profileImage")
    var profileImage: String? = null

    @SerializedName("contactEmail")
    var contactEmail: String? = null

    @SerializedName("phoneStatus")
    var phoneStatus: String? = null

    @SerializedName("birthDate")
    var birthDate: String? = null

    @SerializedName("socialNetworks")
    var socialNetworks: SocialNetworksModel? = null

    @SerializedName("followers")
    var followers: Int? = null

    @SerializedName("emailStatus")
    var emailStatus: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("facebookId")
    var facebookId: String? = null

    @SerializedName("locationDescription")
    var locationDescription: String? = null

    @SerializedName("location")
    var location: LocationDataModel? = null

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @SerializedName("biography")
    var bio: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("isVerified")
    var isVerified: Boolean = false

    @SerializedName("email")
    var email: String? = null

    /**
     * Copied into the entity's hearts field, with null becoming 0.
     */
    @SerializedName("stars")
    var stars: Long? = null

    @SerializedName("power")
    var power: Int? = null

    @SerializedName("isPremium")
    var isPremium: Boolean = false

    @SerializedName("isStarred")
    var isStarred: Boolean = false

    @SerializedName("name")
    var name: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("following")
    var following: Int? = null

    @SerializedName("powerDate")
    var powerDate: Long? = null

    @SerializedName("acceptMarketing")
    var acceptMarketing: Boolean? = null

    /**
     * Starts as false rather than null but stays nullable, and toEntity copies it unchanged.
     */
    @SerializedName("unlimitedUploads")
    var unlimitedUploads: Boolean? = false

    @SerializedName("totalMedias")
    var totalMedias: Int? = null

    @SerializedName("totalPowerMedias")
    var totalPowerMedias: Int? = null

    @SerializedName("totalThankYouGiven")
    var totalThankYouGiven: Long? = null

    @SerializedName("followingCount")
    var followingCount: Int? = null
}

/**
 * Builds a new entity on each call and only reads the model, so converting the same model twice
 * gives two independent entities.
 */
fun UserProfileModel.toEntity(): UserProfileEntity {

	return UserProfileEntity().apply {
		this.id = this@toEntity.id
		this.userName = this@toEntity.username
		this.name = this@toEntity.name
		this.email = this@toEntity.email
		this.profileImage = this@toEntity.profileImage
		this.facebookId = this@toEntity.facebookId
		this.gender = this@toEntity.gender
		this.bio = this@toEntity.bio
		this.locationDescription = this@toEntity.locationDescription
		this.phone = this@toEntity.phone
		// The string is read as epoch milliseconds. For example, "1000" becomes Date(1000). toLong
		// throws NumberFormatException on non-numeric text, while null or a missing value leaves
		// birthDate null.
		this.birthDate = this@toEntity.birthDate?.toLong()?.let{Date(it)}
		// A missing level defaults to 1, while every other elvis default below is 0.
		this.level = this@toEntity.level ?: 1
		this.hearts = this@toEntity.stars ?: 0
		this.followers = this@toEntity.followers ?: 0
		this.followings = this@toEntity.following ?: 0
		this.contactEmail = this@toEntity.contactEmail
		this.levelStarsFrom = this@toEntity.levelStarsFrom ?: 0
		this.levelStarsTo = this@toEntity.levelStarsTo ?: 0
		this.imFollowing = this@toEntity.isFollowing
		this.thankyous = this@toEntity.totalThankYouGiven ?: 0
		this.phoneStatus = this@toEntity.phoneStatus
		this.emailStatus = this@toEntity.emailStatus
		this.totalMedias = this@toEntity.totalMedias ?: 0
		this.totalPowerMedias = this@toEntity.totalPowerMedias ?: 0
		this.power = this@toEntity.power ?: 0
		this.powerDate = this@toEntity.powerDate ?: 0
		this.isStarred = this@toEntity.isStarred
		this.socialNetworks = this@toEntity.socialNetworks?.toEntity()
		// This has to run after socialNetworks is assigned so the contact email lands on the
		// converted entity. When the response has no socialNetworks, the safe call skips it and
		// the email is not stored there.
		this.socialNetworks?.email = this@toEntity.contactEmail
		this.unlimitedUploads = this@toEntity.unlimitedUploads
	}
}
