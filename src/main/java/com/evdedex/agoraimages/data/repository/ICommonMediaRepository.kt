/*
 * Declares reporting a media item with a kind string, which emits a success-or-not result.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.common.SuccessOrNotEntity

import io.reactivex.Observable

interface ICommonMediaRepository {

    fun reportMedia(mediaId: String, kind: String): Observable<SuccessOrNotEntity>

}
