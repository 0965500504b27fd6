package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.gallery.ProfileGalleryFragment
import com.evdedex.agoraimages.presentation.medialist.behavior.PaginationBehaviorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateProfileGalleryGalleryInteractor(private val fragment: ProfileGalleryFragment) : Function0<ParametersHolder> {
    /**
     * The factory's profile gallery behavior is read at invoke time and passed after the
     * fragment.
     */
    override operator fun invoke() = parametersOf(fragment, PaginationBehaviorFactory.getProfileGalleryPaginationBehavior())
}
