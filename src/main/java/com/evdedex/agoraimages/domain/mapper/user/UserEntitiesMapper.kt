/*
 * Converts user-related network response models into app entities, and one profile entity back
 * into an update request model. Each method is a standalone, stateless conversion. Nullable
 * counters and level fall back to defaults, and nested social-network data goes through its own
 * helper or extension. Lists are mapped element by element. The two profile directions share the
 * birth date as epoch milliseconds: it is parsed from a string on the way in and sent as a Long on
 * the way out.
 */
package com.evdedex.agoraimages.domain.mapper.user

import com.evdedex.agoraimages.data.network.model.request.users.UserProfileRequestModel
import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.LikeUserResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.SocialNetworksModel
import com.evdedex.agoraimages.data.network.model.response.user.UserProfileModel
import com.evdedex.agoraimages.data.network.model.response.user.UserRelationshipResponseModel
import com.evdedex.agoraimages.entitites.user.LikeUserEntity
import com.evdedex.agoraimages.entitites.user.SocialNetworks
import com.evdedex.agoraimages.entitites.user.UserFollowStatusEntity
import com.evdedex.agoraimages.entitites.user.UserProfileEntity
import java.util.Date

object UserEntitiesMapper {

    /**
     * Builds a full profile entity field by field; missing counters become 0 and a missing level
     * becomes 1, so a sparse response still yields usable numbers.
     */
    fun getEntityFromUserProfileResponse(model: UserProfileModel): UserProfileEntity {
        val entity = UserProfileEntity()
        entity.id = model.id
        entity.userName = model.username
        entity.name = model.name
        entity.email = model.email
        entity.profileImage = model.profileImage
        entity.facebookId = model.facebookId
        entity.gender = model.gender
        entity.bio = model.bio
        entity.locationDescription = model.locationDescription
        entity.phone = model.phone
        // birth date arrives as epoch milliseconds in a string
        entity.birthDate = model.birthDate?.let { Date(java.lang.Long.valueOf(it)) }
        entity.level = model.level ?: 1
        // The server's stars count is stored as hearts.
        entity.hearts = model.stars ?: 0L
        entity.followers = model.followers ?: 0
        entity.followings = model.following ?: 0
        entity.contactEmail = model.contactEmail
        entity.levelStarsFrom = model.levelStarsFrom ?: 0L
        entity.levelStarsTo = model.levelStarsTo ?: 0L
        entity.imFollowing = model.isFollowing
        entity.emailStatus = model.emailStatus
        entity.phoneStatus = model.phoneStatus
        entity.followingCount = model.followingCount ?: 0
        entity.socialNetworks = model.socialNetworks?.toEntity()
        // Runs after socialNetworks is replaced, so the contact email lands on the new object;
        // when the response has no social networks this is skipped and the email stays only in
        // contactEmail.
        entity.socialNetworks?.email = model.contactEmail
        entity.isVerified = model.isVerified
        entity.isPremium = model.isPremium
        entity.unlimitedUploads = model.unlimitedUploads
        entity.thankyous = model.totalThankYouGiven ?: 0L
        entity.totalMedias = model.totalMedias ?: 0
        entity.totalPowerMedias = model.totalPowerMedias ?: 0

        entity.power = model.power ?: 0
        entity.powerDate = model.powerDate ?: 0L
        entity.isStarred = model.isStarred
        return entity
    }

    /**
     * Sends back the id and the editable profile fields only, leaving out counters, statuses and
     * flags. Birth date goes out as epoch milliseconds from Date.time, or null when unset.
     */
    fun getRequestModelFromUserProfileEntity(userProfileEntity: UserProfileEntity) : UserProfileRequestModel{
        return UserProfileRequestModel(
                userProfileEntity.id,
                gender = userProfileEntity.gender,
                biography = userProfileEntity.bio,
                name = userProfileEntity.name,
                locationDescription = userProfileEntity.locationDescription,
                contactEmail = userProfileEntity.contactEmail,
                username = userProfileEntity.userName,
                birthDate = userProfileEntity.birthDate?.time,
                email = userProfileEntity.email,
                socialNetworks = getSocialNetworksModel(userProfileEntity.socialNetworks))
    }

    /**
     * A null input gives null, so the request omits social networks; otherwise each of the ten
     * links is copied by name.
     */
    fun getSocialNetworksModel(socialNetworks: SocialNetworks?) : SocialNetworksModel?{
        return socialNetworks?.let{
            SocialNetworksModel(
                    instagram = it.instagram,
                    linkedin = it.linkedin,
                    tiktok = it.tiktok,
                    facebook = it.facebook,
                    twitter = it.twitter,
                    website = it.website,
                    telegram = it.telegram,
                    nftMarket = it.nftMarket,
                    youtube = it.youtube,
                    patreon = it.patreon
            )
        }
    }

    /**
     * Maps each compact profile in order; an empty input gives an empty list.
     */
    fun getUserList(model : List<CompactProfileResponseModel>) : List<UserProfileEntity>{
        return model.toMutableList().map { getEntityFromUserShortProfileResponse(it) }
    }

    /**
     * Arguments are positional, so their order must match the UserProfileEntity constructor's
     * parameters; swapping two of the same type would still compile but misplace values.
     */
    fun getEntityFromUserShortProfileResponse(model: CompactProfileResponseModel): UserProfileEntity {
        return UserProfileEntity(model.userId, model.stars, model.username, model.name,
                model.profileImage, model.level, model.following, model.emailStatus, model.phoneStatus,
                model.isVerified, model.isPremium)
    }

    /**
     * Only the following flag is carried over; other status fields keep their defaults.
     */
    fun getEntityFromUserRelationshipResponse(model: UserRelationshipResponseModel) : UserFollowStatusEntity{
        return UserFollowStatusEntity().apply {
            this.isFollowing = model.isFollowing
        }
    }

    /**
     * Keeps who starred, whether they did, and when.
     */
    fun getLikeUserEntity(model : LikeUserResponseModel) : LikeUserEntity {
        return LikeUserEntity(model.profileId, model.isStarred, model.starredDate)
    }
}
