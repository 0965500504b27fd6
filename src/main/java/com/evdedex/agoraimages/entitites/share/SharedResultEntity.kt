/*
 * Immutable holder for four string fields and a Long createdAt.
 */
package com.evdedex.agoraimages.entitites.share

data class SharedResultEntity(
    val id: String,
    val userId: String,
    val entityId: String,
    val kind: String,
    val createdAt: Long,
)
