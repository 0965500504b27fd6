/*
 * Turns wall and collection network responses into wall item entities, and turns wall items back
 * into media detail entities. Each media object goes down the image path (toMediaEntity) or the
 * video path (toVideoUserEntity), chosen by comparing its type string with MediaType values. Wall
 * objects that are not media become an unknown item that holds only their toString.
 * toWallItemListEntity keeps the allowed item types, maps them, drops unmatched results and
 * returns them with the paging cursors. toMediaList chains each path with its reverse converter,
 * so a collection becomes a flat list of image and video detail entities.
 */
package com.evdedex.agoraimages.presentation.wall

import com.evdedex.agoraimages.data.network.model.response.media.MediaImageDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.media.MediaVideoDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.CollectionsMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectMediaResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallObjectResponseModel
import com.evdedex.agoraimages.data.network.model.response.wall.WallResponseModel
import com.evdedex.agoraimages.data.repository.WallRepository
import com.evdedex.agoraimages.entitites.media.MediaDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaImageDetailEntity
import com.evdedex.agoraimages.entitites.media.MediaType
import com.evdedex.agoraimages.entitites.media.MediaVideoDetailEntity
import com.evdedex.agoraimages.entitites.media.toMediaImagesEntity
import com.evdedex.agoraimages.entitites.media.toMediaVideosEntity
import com.evdedex.agoraimages.entitites.media.toCustomMediaDataEntity
import com.evdedex.agoraimages.entitites.wall.WallItemImageEntity
import com.evdedex.agoraimages.entitites.wall.WallItemListEntity
import com.evdedex.agoraimages.entitites.wall.WallItemUnknown
import com.evdedex.agoraimages.entitites.wall.WallItemVideoEntity
import com.evdedex.agoraimages.utils.TextUtils

/**
 * Needs a non-null user and media, because the `!!` operators throw NullPointerException
 * otherwise.
 */
fun WallObjectMediaResponseModel.toMediaEntity(): WallItemImageEntity {
    val nftLink = if (!media?.nftLink.isNullOrEmpty() && (media?.nftLink?.startsWith("http://") == false && media?.nftLink?.startsWith("https://") == false)) {
        "http://${media?.nftLink}"
    } else media?.nftLink

    // Tags are split on commas with no trimming, so "a, b" gives "a" and " b". images stays null
    // unless the media is an image response, and the contact email is also copied into the mapped
    // social networks entity.
    return WallItemImageEntity(
        userId = user!!.userId,
        userStars = user.stars,
        userName = user.name ?: user.username,
        userLevel = user.level,
        userProfileImageUrl = user.profileImage,
        mediaId = media!!.mediaId ?: "",
        title = media?.title,
        userTags = if(!media?.userTags.isNullOrEmpty()) media?.userTags?.split(",") else null,
        locationDescription = media?.locationDescription,
        createdAt = media?.createdAt ?: 0L,
        width = media?.width ?: 0,
        height = media?.height ?: 0,
        hearts = media?.stars ?: 0,
        images = (media as? MediaImageDetailsResponseModel)?.images?.toMediaImagesEntity(),
        isStarred = media?.isStarred,
        customMediaData = media?.customMediaData?.toCustomMediaDataEntity(),
        nftLink = nftLink,
        following = following,
        isInCollection = media?.isInCollection ?: false,
        collectionId = media?.collectionId,
        mediaDescription = media?.mediaDescription,
        socialNetworks = user.socialNetworks?.toEntity()?.apply { email = user.contactEmail },
        contactEmail = user.contactEmail,
        isVerified = user.isVerified,
        isPremium = user.isPremium,
        lastPowerUser = media?.lastPowerUser,
        lastPowerUserId = media?.lastPowerUserId,
        lastPowerUserIsStarred = media?.lastPowerUserIsStarred
    )
}

/**
 * A null media leaves the payload null and never reaches `user!!`, which gives a video item with
 * no media. A non-null media with a null user throws.
 */
fun WallObjectMediaResponseModel.toVideoUserEntity(): WallItemVideoEntity{
    val nftLink = if (!media?.nftLink.isNullOrEmpty() && (media?.nftLink?.startsWith(
            "http://"
        ) == false && media?.nftLink?.startsWith("https://") == false)
    ) {
        "http://${media?.nftLink}"
    } else media?.nftLink
    val videoEntity = media?.let { mediaData ->
        MediaVideoDetailEntity().apply {
            authorId = user!!.userId
            // The user's stars are written here, but the assignment of the media's stars further
            // down replaces them, so the entity ends with the media's star count.
            hearts = user.stars
            authorUsername = user.name ?: user.username
            authorLevel = user.level
            authorProfileImage = user.profileImage
            id = mediaData.mediaId ?: ""
            title = mediaData.title
            hashtags = if (TextUtils.isNotEmpty(media?.userTags)) mediaData.userTags?.split(",") else null
            location = mediaData.locationDescription
            createdAt = mediaData.createdAt ?: 0
            width = mediaData.width ?: 0
            height = mediaData.height ?: 0
            hearts = mediaData.stars ?: 0
            isStarred = mediaData.isStarred
            isPremium = user?.isPremium
            isVerified = user?.isVerified
            lastPowerUser = mediaData.lastPowerUser
            lastPowerUserId = mediaData.lastPowerUserId
            lastPowerUserIsStarred = mediaData.lastPowerUserIsStarred
            customMediaData = mediaData.customMediaData?.toCustomMediaDataEntity()
            // The video-only fields are set only when the response is a video details model. For
            // any other media type they keep the defaults of a new MediaVideoDetailEntity.
            val response = media as? MediaVideoDetailsResponseModel
            response?.let {
                videos = response.videos?.toMediaVideosEntity()
                duration = response.duration
                orientation = response.orientation
                fps = response.fps
            }
            // `this.` targets the entity's property. Inside apply, a bare nftLink would resolve to
            // the outer local val, which holds the normalized link and is read on the right-hand
            // side.
            this.nftLink = nftLink
            isFollowingAuthor = following
            isInCollection = mediaData.isInCollection ?: false
            collectionId = mediaData.collectionId
            mediaDescription = mediaData.mediaDescription
        }
    }
    // The string "UGC" is passed as the item's second argument with no change.
    return WallItemVideoEntity(videoEntity, "UGC")
}

/**
 * The wall object's string form is the only data kept for items that cannot be shown as media.
 */
fun WallObjectResponseModel.toUnknownEntity(): WallItemUnknown {
    return WallItemUnknown(this.toString())
}

/**
 * Fills gaps with defaults: an empty string for a missing author id or username, level 1, zero
 * user stars, zero createdAt and false for isStarred.
 */
fun MediaImageDetailEntity.toWallMediaItemEntity(): WallItemImageEntity{
    return WallItemImageEntity(
        userId = authorId ?: "",
        userStars = 0L,
        userName = authorUsername ?: "",
        userLevel = authorLevel ?: 1,
        userProfileImageUrl = authorProfileImage,
        mediaId = id,
        title = title,
        userTags = hashtags,
        locationDescription = location,
        createdAt = createdAt ?: 0L,
        width = width,
        height = height,
        hearts = hearts,
        images = images,
        customMediaData = customMediaData,
        isStarred = isStarred ?: false,
        nftLink = nftLink,
        following = isFollowingAuthor,
        isInCollection = isInCollection,
        collectionId = collectionId,
        mediaDescription = mediaDescription,
        socialNetworks = socialNetworks,
        contactEmail = contactEmail,
        isVerified = isVerified,
        isPremium = isPremium,
        lastPowerUser = lastPowerUser,
        lastPowerUserId = lastPowerUserId,
        lastPowerUserIsStarred = lastPowerUserIsStarred
    )
}

/**
 * The cast throws ClassCastException when media is null or of another type. On success the same
 * instance is marked "VIDEO" and returned, so the wall item's media changes as well.
 */
fun WallItemVideoEntity.toMediaVideoDetailEntity(): MediaVideoDetailEntity {
    val item = media as MediaVideoDetailEntity
    item.type = "VIDEO"
    return item
}

/**
 * Builds a new image detail entity marked "IMAGE". authorName, isOtherUserFollowingMe and status
 * are set to null because the wall item holds no value for them, and userStars is not carried
 * over.
 */
fun WallItemImageEntity.toMediaDetailEntity(): MediaDetailEntity {
    val detailEntity = MediaImageDetailEntity()
    detailEntity.type = "IMAGE"
    detailEntity.images = this.images
    detailEntity.authorId = this.userId
    detailEntity.authorLevel = this.userLevel
    detailEntity.authorName = null
    detailEntity.authorProfileImage = this.userProfileImageUrl
    detailEntity.authorUsername = this.userName
    detailEntity.createdAt = this.createdAt
    detailEntity.customMediaData = this.customMediaData
    detailEntity.hashtags = this.userTags
    detailEntity.height = this.height
    detailEntity.width = this.width
    detailEntity.id = this.mediaId
    detailEntity.isFollowingAuthor = this.following
    detailEntity.isOtherUserFollowingMe = null
    detailEntity.isStarred = this.isStarred
    detailEntity.location = this.locationDescription
    detailEntity.hearts = this.hearts
    detailEntity.status = null
    detailEntity.title = this.title
    detailEntity.nftLink = this.nftLink
    detailEntity.collectionId = this.collectionId
    detailEntity.isInCollection = this.isInCollection
    detailEntity.mediaDescription = this.mediaDescription
    detailEntity.socialNetworks = this.socialNetworks
    detailEntity.contactEmail = this.contactEmail
    detailEntity.isVerified = this.isVerified
    detailEntity.isPremium = this.isPremium
    detailEntity.lastPowerUser = this.lastPowerUser
    detailEntity.lastPowerUserId = this.lastPowerUserId
    detailEntity.lastPowerUserIsStarred = this.lastPowerUserIsStarred
    return detailEntity
}

/**
 * The map result is thrown away, and entries are gathered only through mediaList.add. Items whose
 * type is neither image nor video, including null, are skipped and the order of the rest is kept.
 */
fun CollectionsMediaResponseModel.toMediaList(): List<MediaDetailEntity> {
    val mediaList = mutableListOf<MediaDetailEntity>()
    this.items.map {
        when (it.media?.type) {
            MediaType.IMAGE.value -> mediaList.add(it.toMediaEntity().toMediaDetailEntity())
            MediaType.VIDEO.value -> mediaList.add(it.toVideoUserEntity().toMediaVideoDetailEntity())
            else -> null
        }
    }
    return mediaList
}

/**
 * The page argument and both cursors are copied unchanged onto the result.
 */
fun WallResponseModel.toWallItemListEntity(page: Int = 0): WallItemListEntity {
    val lastCard = this.lastUpdatedCard
    val lastMediaId = this.lastMediaId
    // Items whose type is not in WallRepository.WALL_ITEM_TYPES are removed before mapping.
    val list = this.items.filter {
        WallRepository.WALL_ITEM_TYPES.contains(it.type)
    }.mapNotNull {
        // Media objects with an unmatched type map to null and mapNotNull drops them. Non-media
        // objects always become unknown entities.
        when (it.`object`) {
            is WallObjectMediaResponseModel ->
                when (it.`object`.media?.type) {
                    MediaType.IMAGE.value -> it.`object`.toMediaEntity()
                    MediaType.VIDEO.value -> it.`object`.toVideoUserEntity()
                    else -> null
                }

            else -> it.`object`.toUnknownEntity()
        }
    }.filter { it.getItemType() != -1 }.toMutableList()
    return WallItemListEntity(list, lastMediaId, lastCard, page)
}
