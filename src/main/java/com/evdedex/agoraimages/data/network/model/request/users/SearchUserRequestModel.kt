/*
 * Paged search query starting at offset 0, with page size 20 and an empty term by default.
 */
package com.evdedex.agoraimages.data.network.model.request.users

data class SearchUserRequestModel(
        var from: Int = 0,
        val userId: String? = null,
        var term: String? = "",
        val size: Int = 20
)
