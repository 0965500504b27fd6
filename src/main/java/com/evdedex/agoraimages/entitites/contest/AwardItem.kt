/*
 * Tags award items as photo or video through an integer itemType, limited at compile time to the
 * two constants.
 */
package com.evdedex.agoraimages.entitites.contest

import androidx.annotation.IntDef

interface AwardItem {

    @IntDef(TYPE_AWARD_PHOTO, TYPE_AWARD_VIDEO)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContestItemType

    val itemType: Int

    companion object {

        const val TYPE_AWARD_PHOTO: Int = 0
        const val TYPE_AWARD_VIDEO: Int = 1

    }

}
