/*
 * Common contract for wall feed entries: each implementation reports one of the integer type
 * constants declared here, so callers can tell entries apart by that value.
 */
package com.evdedex.agoraimages.entitites.wall

import androidx.annotation.IntDef

interface WallItem {

    /**
     * With source retention the IntDef lets lint check that values come from this list, and
     * nothing of it remains at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_MEDIA_IMAGE,
            TYPE_VIDEO_USER,
            TYPE_CONTEST,
            TYPE_MKT_CONTENT,
            TYPE_PROFILE,
            TYPE_BANNER,
            TYPE_BANNER_2_ACTIONS,
            TYPE_AUDIENCE_NETWORK,
            TYPE_DROP,
            TYPE_UNKNOWN)
    annotation class WallItemType

    companion object {
        const val TYPE_MEDIA_IMAGE = 1
        const val TYPE_CONTEST = 3
        const val TYPE_MKT_CONTENT = 4
        const val TYPE_PROFILE = 5
        const val TYPE_BANNER = 6
        const val TYPE_BANNER_2_ACTIONS = 7
        const val TYPE_AUDIENCE_NETWORK = 8
        const val TYPE_VIDEO_USER = 10
        const val TYPE_DROP = 11
        const val TYPE_UNKNOWN = -1
    }

    fun getItemType(): Int
}
