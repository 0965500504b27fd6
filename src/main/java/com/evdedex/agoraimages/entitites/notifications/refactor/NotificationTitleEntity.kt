package com.evdedex.agoraimages.entitites.notifications.refactor

import com.evdedex.agoraimages.entitites.notifications.NotificationItem

/**
 * A section title row ("new", "seen") in the notifications list.
 */
class NotificationTitleEntity(val title: String) : NotificationItem {

    override fun getItemType(): Int = NotificationItem.TYPE_TITLE
}
