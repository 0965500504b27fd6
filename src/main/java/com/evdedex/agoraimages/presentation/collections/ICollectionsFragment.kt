package com.evdedex.agoraimages.presentation.collections

import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.presentation.IBaseErrorView
import com.evdedex.agoraimages.presentation.IDomainErrorFragment

/**
 * View contract of the collections screen
 */
interface ICollectionsFragment : IBaseErrorView, IDomainErrorFragment {

    /**
     * Registers the callback that requests the collections
     */
    fun getCollections(func: ((Pair<String, Long?>) -> Unit))

    /**
     * Called when the collections were loaded
     */
    fun onSuccessGetCollections(data: List<CollectionEntity>)

    /**
     * Registers the callback that creates a new collection
     */
    fun createCollection(func: ((String) -> Unit))

    /**
     * Called when a collection was created
     */
    fun onSuccessCreateCollection(data: CollectionEntity)

    /**
     * Failure counterpart of onSuccessGetCollections, for the load requested through the
     * getCollections callback.
     */
    fun onErrorGetCollections()
}
