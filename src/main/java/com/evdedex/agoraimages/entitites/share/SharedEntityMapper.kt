/*
 * Copies the five fields of a shared-content response into a SharedResultEntity one to one, with
 * no conversion.
 */
package com.evdedex.agoraimages.entitites.share

import com.evdedex.agoraimages.data.network.model.response.share.SharedContentResponseModel

fun SharedContentResponseModel.toSharedResultEntity(): SharedResultEntity {
    return SharedResultEntity(
        id = this.id,
        userId = this.userId,
        entityId = this.entityId,
        kind = this.kind,
        createdAt = this.createdAt,
    )
}
