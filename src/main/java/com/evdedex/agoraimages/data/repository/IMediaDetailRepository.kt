/*
 * Declares fetching and deleting one media item by id.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.entitites.media.MediaDetailEntity

import io.reactivex.Observable

interface IMediaDetailRepository {
    fun getMediaDetails(mediaId: String): Observable<MediaDetailEntity>
    /**
     * Deletion emits a MediaDetailEntity, not a Boolean.
     */
    fun deleteMedia(mediaId: String): Observable<MediaDetailEntity>
}
