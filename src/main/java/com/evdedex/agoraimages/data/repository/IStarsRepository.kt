/*
 * Declares liking and disliking a media item; each emits the updated media.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

import io.reactivex.Observable

interface IStarsRepository {
    fun likeMedia(mediaId: String): Observable<MediaDetailEntity>
    fun dislikeMedia(mediaId: String): Observable<MediaDetailEntity>
}
