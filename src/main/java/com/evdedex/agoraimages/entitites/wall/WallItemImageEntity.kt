/*
 * Carries the data for one image item on the wall as mutable properties: the posting user's
 * profile details, the media's identifiers, size, counts, images and descriptive data, and several
 * nullable flags. It reports item type 1 through the WallItem contract.
 */
package com.evdedex.agoraimages.entitites.wall

import com.evdedex.agoraimages.entitites.media.CustomMediaData
import com.evdedex.agoraimages.entitites.media.ImagesEntity
import com.evdedex.agoraimages.entitites.media.MediaDescription
import com.evdedex.agoraimages.entitites.user.SocialNetworks

/**
 * As a data class, equals, hashCode and copy use every constructor property. Because all of them
 * are var, changing one after the item is stored in a hash-based set or map changes its hash.
 */
data class WallItemImageEntity(
    var userId: String,
    var userStars: Long,
    var userName: String,
    var userLevel: Int,
    var userProfileImageUrl: String?,
    var mediaId: String,
    var title: String?,
    var userTags: List<String>?,
    var locationDescription: String?,
    var createdAt: Long,
    var width: Int,
    var height: Int,
    var hearts: Long,
    var images: ImagesEntity?,
    var isStarred: Boolean?,
    var customMediaData: CustomMediaData?,
    var nftLink: String?,
    var following: Boolean?,
    var isInCollection: Boolean,
    var collectionId: String?,
    var mediaDescription: MediaDescription?,
    var socialNetworks: SocialNetworks?,
    var contactEmail: String?,
    var isVerified: Boolean?,
    var isPremium: Boolean?,
    var lastPowerUser: String?,
    var lastPowerUserId: String?,
    var lastPowerUserIsStarred: Boolean?
) : WallItem {
    /**
     * Returns the same constant for every instance, whatever the property values are.
     */
    override fun getItemType() = 1
}
