package com.evdedex.agoraimages.data.network.model.request.media.pagination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param keyword - search query
 * @param lastMediaId - media id from previous response needed to retrieve next page with media
 * @param lastMediaDate - media date from previous response needed to retrieve next page with media
 * @param page - current page
 * @param skip - number of items to skip
 * @param limit - page size
 */
@Parcelize
data class SearchMediaRequestModel(
    var keyword: String?,
    var lastMediaId: String = "",
    var lastMediaDate: Long? = null,
    var page: Int = 0,
    var skip: Int = 0,
    val limit: Int = 50,
    val mediaType: String? = null,
    var contestIds: String? = null,
) : Parcelable
