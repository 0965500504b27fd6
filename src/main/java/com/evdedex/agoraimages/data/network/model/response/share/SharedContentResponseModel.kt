/*
 * Plain record of one share: user, entity, kind and creation time.
 */
package com.evdedex.agoraimages.data.network.model.response.share

data class SharedContentResponseModel(
    val id: String,
    val userId: String,
    val entityId: String,
    val kind: String,
    val createdAt: Long
)
