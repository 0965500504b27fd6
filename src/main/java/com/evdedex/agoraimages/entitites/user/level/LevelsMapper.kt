/*
 * Converts a levels network response into a LevelEntity by mapping each upcoming level and
 * deriving the user's current level state.
 */
package com.evdedex.agoraimages.entitites.user.level

import com.evdedex.agoraimages.data.network.model.response.user.LevelsInfoResponseModel

fun LevelsInfoResponseModel.toEntity(): LevelEntity {
    val levelInfoList: List<LevelsInfoEntity> = getLevelsInfo()
    val userLevelEntity = getUserLevelEntity()

    return LevelEntity(
        levelsInfoEntity = levelInfoList,
        userLevelEntity = userLevelEntity
    )
}

fun LevelsInfoResponseModel.getLevelsInfo(): List<LevelsInfoEntity> {
    val levelInfoList = mutableListOf<LevelsInfoEntity>()
    // Each item's to and from become the upper and lower star thresholds, and an empty nextLevels
    // gives an empty list.
    nextLevels.forEach {
        levelInfoList.add(
            LevelsInfoEntity(
                levelName = it.levelName,
                starsThresholdUp = it.to,
                startThersholdDown = it.from,
                starsReward = it.levelUpStarsReward,
                creditsReward = it.creditsRewardAmount
            )
        )
    }
    return levelInfoList
}

fun LevelsInfoResponseModel.getUserLevelEntity(): UserLevelEntity {
    // Stars still needed is the upper bound minus the user's stars, so to = 500 with 320 stars
    // gives 180. The result is negative if the stars exceed the bound.
    val starsToTheNextLevel = userLevel.to.minus(user.stars)
    return UserLevelEntity(
        levelName = userLevel.levelName,
        stars = user.stars,
        starsToLevelUp = starsToTheNextLevel,
        starsThresholdUp = userLevel.to,
        startThersholdDown = userLevel.from
    )
}
