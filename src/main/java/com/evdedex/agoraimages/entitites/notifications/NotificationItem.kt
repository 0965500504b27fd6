/*
 * Tags list items as either a notification row or a title row. getItemType must return one of two
 * constants, which lint checks through the source-only IntDef.
 */
package com.evdedex.agoraimages.entitites.notifications

import androidx.annotation.IntDef

interface NotificationItem {

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @IntDef(value = [TYPE_TITLE, TYPE_NOTIFICATION])
    annotation class NotificationItemType

    @NotificationItemType
    fun getItemType(): Int

    companion object {
        const val TYPE_NOTIFICATION = 0
        const val TYPE_TITLE = 1
    }

}
