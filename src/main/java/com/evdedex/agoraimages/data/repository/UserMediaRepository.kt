/*
 * Loads a page of gallery media, using the author search endpoint when a keyword is present and
 * the caller's own media otherwise. Both requests are paged by the last media date.
 */
package com.evdedex.agoraimages.data.repository

import com.evdedex.agoraimages.data.network.gateway.AgoraReactiveGateway
import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.entitites.media.toGalleryMediaDetailEntityList
import com.evdedex.agoraimages.utils.TextUtils
import io.reactivex.Observable

class UserMediaRepository(val gateway: AgoraReactiveGateway) : IUserMediaRepository {

    override fun getUserMedias(requestData: SearchMediaRequestModel): Observable<GalleryMediaDetailListEntity> {
        // The non-null assertion below depends on this check having passed; when it fails, the
        // keyword is ignored entirely.
        return if (TextUtils.isNotEmpty(requestData.keyword)) {
            gateway.getAuthorMedias(requestData.keyword!!, requestData.lastMediaDate)
                    .map { it.toGalleryMediaDetailEntityList() }
        } else {
            gateway.getMyMedias(requestData.lastMediaDate)
                    .map { it.toGalleryMediaDetailEntityList() }
        }
    }
}
