/*
 * Supplies Koin injection parameters for a gallery showing one collection: the fragment first,
 * then a pagination behavior built from that collection's id.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.entitites.collections.CollectionEntity
import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CollectionGalleryGalleryInteractor(
    private val fragment: GalleryScreenFragment,
    private val collection: CollectionEntity
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        // The factory is called again on every invoke, so each holder gets whatever behavior it
        // returns for collection.id at that moment.
        return parametersOf(fragment, PaginationBehaviorFactory.getCollectionMediasPaginationBehaviour( collection.id))
    }

}
