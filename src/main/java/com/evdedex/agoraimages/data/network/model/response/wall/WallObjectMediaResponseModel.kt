/*
 * A wall object variant holding a compact user profile, media details and a following flag.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

import com.evdedex.agoraimages.data.network.model.response.media.MediaDetailsResponseModel
import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel

/**
 * All three fields are nullable, and only media is var, so it can be replaced after construction.
 */
data class WallObjectMediaResponseModel(
	val user: CompactProfileResponseModel?,
	var media: MediaDetailsResponseModel?,
	val following: Boolean?
) : WallObjectResponseModel
