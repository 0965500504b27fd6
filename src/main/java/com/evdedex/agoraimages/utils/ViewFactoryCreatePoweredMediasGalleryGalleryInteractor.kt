/*
 * Supplies Koin with the powered medias gallery fragment followed by a gallery pagination behavior
 * taken from the shared factory.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import com.evdedex.agoraimages.presentation.power.gallery.PoweredMediasGalleryFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreatePoweredMediasGalleryGalleryInteractor(private val fragment: PoweredMediasGalleryFragment) : Function0<ParametersHolder> {
    /**
     * The behavior is requested from the factory on every call instead of being stored when this
     * object is built.
     */
    override operator fun invoke() = parametersOf(fragment, PaginationBehaviorFactory.getPoweredMediasGalleryPaginationBehavior())
}
