/*
 * Bundles the list of level definitions with the current user's level state and flattens both into
 * an Android Parcel. The list is written as a count followed by each element's own fields, and
 * then the user level follows. The creator reads them back in that same sequence, so both sides
 * must stay in step.
 */
package com.evdedex.agoraimages.entitites.user.level

import android.os.Parcel
import android.os.Parcelable

data class LevelEntity(
    val levelsInfoEntity: List<LevelsInfoEntity>,
    val userLevelEntity: UserLevelEntity
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count tells the creator how many level records to read before the user level
            // begins.
            writeInt(levelsInfoEntity.size)

            levelsInfoEntity.forEach {
                it.writeToParcel(parcel, flags)
            }

            userLevelEntity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LevelEntity> = object : Parcelable.Creator<LevelEntity> {
            override fun createFromParcel(source: Parcel): LevelEntity = source.run {

                val numberOfEntities = readInt()
                val levelsList = mutableListOf<LevelsInfoEntity>()
                for (i in 0 until numberOfEntities) {
                    val levelsInfoEntity = LevelsInfoEntity.CREATOR.createFromParcel(source)
                    levelsList.add(levelsInfoEntity)
                }

                val userLevelEntity = UserLevelEntity.CREATOR.createFromParcel(source)

                LevelEntity(
                    levelsList,
                    userLevelEntity
                )
            }

            override fun newArray(size: Int): Array<LevelEntity?> = arrayOfNulls(size)
        }
    }
}
