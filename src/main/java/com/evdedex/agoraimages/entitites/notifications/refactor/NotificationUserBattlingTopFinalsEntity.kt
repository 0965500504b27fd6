/*
 * Holds one contest notification's data: the four shared fields go to the NotificationEntity
 * constructor, and contestId is the only non-null extra field.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

data class NotificationUserBattlingTopFinalsEntity(
    override val id: String,
    override val createdAt: Long,
    override val isRead: Boolean,
    override val kind: String,
    val contestName: String?,
    val contestId: String,
    val mediaUrl: String?,
    val requesterImage: String?,
    val mediaId: String?,
    val authorId:String?
): NotificationEntity(
    id, createdAt, isRead, kind
)
