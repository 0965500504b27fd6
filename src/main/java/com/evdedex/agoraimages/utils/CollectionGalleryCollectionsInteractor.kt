/*
 * Wraps the held GalleryScreenFragment in a Koin ParametersHolder, so an instance can stand in
 * wherever Koin expects a parameters lambda.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.gallery.GalleryScreenFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class CollectionGalleryCollectionsInteractor(
    private val fragment: GalleryScreenFragment
) : Function0<ParametersHolder> {
    /**
     * A new holder is built on each call, always holding just the fragment.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(fragment)
    }

}
