/*
 * Open base class for media detail replies. Every property is mutable and nullable with a null
 * default, except isInCollection, which is non-null and starts false.
 */
package com.evdedex.agoraimages.data.network.model.response.media

import com.evdedex.agoraimages.entitites.media.MediaDescription

open class MediaDetailsResponseModel {
    var collectionId: String? = null
    var createdAt: Long? = null
    var customMediaData: CustomMediaDataResponseModel? = null
    var height: Int? = null
    var isGuessed: Boolean? = null
    var isInCollection: Boolean = false
    var isStarred: Boolean? = null
    var isVoted: Boolean? = null
    /**
     * These three lastPowerUser properties have private setters, so code outside this class can
     * read them but cannot assign them.
     */
    var lastPowerUser: String? = null
        private set
    var lastPowerUserId: String? = null
        private set
    var lastPowerUserIsStarred: Boolean? = null
        private set
    var locationDescription: String? = null
    var mediaDescription: MediaDescription? = null
    var mediaId: String? = null
    var nftLink: String? = null
    var stars: Long? = null
    var status: String? = null
    var title: String? = null
    var type: String? = null
    var userTags: String? = null
    var votes: Int? = null
    var width: Int? = null
    var winner: Boolean? = null
}
