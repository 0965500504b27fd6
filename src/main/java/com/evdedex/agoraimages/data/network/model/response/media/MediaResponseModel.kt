/*
 * Pairs media details with the owner's compact profile and a following flag; only the media field
 * is reassignable.
 */
package com.evdedex.agoraimages.data.network.model.response.media

import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel

data class MediaResponseModel(
    var media: MediaDetailsResponseModel,
    val user: CompactProfileResponseModel,
    val following: Boolean
)
