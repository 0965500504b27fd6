/*
 * Prize text with an optional quantity, icon and picture URL.
 */
package com.evdedex.agoraimages.entitites.contest

data class ContestPrizeEntity (
        val prizeText: String,
        val prizeQty: Int? = null,
        val prizeIcon: Int? = null,
        val prizePictureUrl: String? = null
)
