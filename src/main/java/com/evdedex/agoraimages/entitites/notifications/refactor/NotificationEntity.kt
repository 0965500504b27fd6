/*
 * Base notification carrying an id, creation time, read flag and kind string. Subclasses that
 * don't override getItemType report TYPE_NOTIFICATION.
 */
package com.evdedex.agoraimages.entitites.notifications.refactor

import com.evdedex.agoraimages.entitites.notifications.NotificationItem

open class NotificationEntity(
        open val id: String,
        open val createdAt: Long,
        open val isRead: Boolean,
        open val kind: String
) : NotificationItem {

    override fun getItemType(): Int = NotificationItem.TYPE_NOTIFICATION
}
