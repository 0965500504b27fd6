package com.evdedex.agoraimages.data.network.model.response.user

import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import java.util.Date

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
		// birthDate is converted to Long and read as epoch milliseconds by Date; a null birthDate
		// stays null.
		this.birthDate = this@toEntity.birthDate?.toLong()?.let{Date(it)}
		// A missing level defaults to 1, while the missing counters below default to 0.
		this.level = this@toEntity.level ?: 1
		this.hearts = this@toEntity.stars ?: 0
		this.followers = this@toEntity.followers ?: 0
		this.followings = this@toEntity.following ?: 0
		this.contactEmail = this@toEntity.contactEmail
		this.levelStarsFrom = this@toEntity.levelStarsFrom ?: 0
		this.levelStarsTo = this@toEntity.levelStarsTo ?: 0
		this.following = this@toEntity.isFollowing
		this.thankyous = this@toEntity.totalThankYouGiven ?: 0
		this.phoneStatus = this@toEntity.phoneStatus
		this.emailStatus = this@toEntity.emailStatus
		this.totalMedias = this@toEntity.totalMedias ?: 0
		this.totalPowerMedias = this@toEntity.totalPowerMedias ?: 0
		this.power = this@toEntity.power ?: 0
		this.powerDate = this@toEntity.powerDate ?: 0
		this.starred = this@toEntity.isStarred
		this.socialNetworks = this@toEntity.socialNetworks?.toEntity()
		// This must follow the socialNetworks assignment; when socialNetworks is null,
		// contactEmail is not copied there.
		this.socialNetworks?.email = this@toEntity.contactEmail
		this.unlimitedUploads = this@toEntity.unlimitedUploads
	}
}
