/*
 * Fetches level information from the Retrofit gateway and converts each emitted response with the
 * toEntity extension, exposing the result through ILevelsRepository.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.user.level.LevelEntity
import com.evdedex.agoraimages.entitites.user.level.toEntity
import com.evdedex.agoraimages.network.AgoraReactiveRetrofitGateway
import io.reactivex.Observable

class LevelsRepository(val gateway: AgoraReactiveRetrofitGateway) : ILevelsRepository {

    override fun getLevelsInfo(): Observable<LevelEntity> =
        gateway.getLevelInfo().map { it.toEntity() }
}
