/*
 * Holds one video entry of a wall response: its id, video and thumbnail URLs, and a profile that
 * may be null.
 */
package com.evdedex.agoraimages.data.network.model.response.wall

import com.evdedex.agoraimages.data.network.model.response.user.CompactProfileResponseModel

data class WallObjectVideoOriginalsResponseModel(
    val id: String,
    val url: String,
    val thumbnail: String,
    val user: CompactProfileResponseModel?
) : WallObjectResponseModel
