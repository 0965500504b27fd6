package com.evdedex.agoraimages.entitites.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A user's profile as the screens show it: the logged-in user's own (stored by Session and
 * UserPrefs) or another user's. The first eleven parameters are also passed by position.
 */
@Parcelize
class UserProfileEntity(
    var id: String? = null,
    var hearts: Long = 0L,
    var userName: String? = null,
    var name: String? = null,
    var profileImage: String? = null,
    var level: Int = 0,
    var imFollowing: Boolean? = null,
    var emailStatus: String? = null,
    var phoneStatus: String? = null,
    var isVerified: Boolean? = null,
    var isPremium: Boolean? = null,
    var suggested: Boolean = false,
    var power: Int = 0,
    var powerDate: Long = 0L,
    var isStarred: Boolean = false,
    var email: String? = null,
    var facebookId: String? = null,
    var gender: String? = null,
    var bio: String? = null,
    var locationDescription: String? = null,
    var phone: String? = null,
    var birthDate: Date? = null,
    var followers: Int = 0,
    var followings: Int = 0,
    var followingCount: Int = 0,
    var contactEmail: String? = null,
    var levelStarsFrom: Long = 0L,
    var levelStarsTo: Long = 0L,
    var thankyous: Long = 0L,
    var totalMedias: Int = 0,
    var totalPowerMedias: Int = 0,
    var socialNetworks: SocialNetworks? = null,
    var unlimitedUploads: Boolean? = null
) : Parcelable
