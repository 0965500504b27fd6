/*
 * Declares a gallery screen that is driven by success and error callbacks for loading media,
 * renaming a collection and deleting a collection. The three methods that take a function hand it
 * the current search request or a collection, so the implementation supplies that value to the
 * caller's action.
 */
package com.evdedex.agoraimages.presentation.gallery

import com.evdedex.agoraimages.data.network.model.request.media.pagination.SearchMediaRequestModel
import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.entitites.media.GalleryMediaDetailListEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

interface IGalleryFragment : IDomainErrorFragment, IBaseErrorView {

    fun onSuccessGetGalleryMedias(mediaList: GalleryMediaDetailListEntity)

    fun onErrorGetGalleryMedias()

    fun getGalleryMedias(func: (currentRequestModel: SearchMediaRequestModel) -> Unit)

    fun onSuccessRenameCollection(collectionEntity: CollectionEntity)

    fun renameCollection(func: (request: CollectionEntity) -> Unit)

    fun onSuccessDeleteCollection()

    fun deleteCollection(func: (collection: CollectionEntity) -> Unit)

}
