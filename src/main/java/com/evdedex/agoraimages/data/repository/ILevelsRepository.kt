/*
 * Declares a fetch of level information.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.user.level.LevelEntity

import io.reactivex.Observable

interface ILevelsRepository {
    fun getLevelsInfo(): Observable<LevelEntity>
}
