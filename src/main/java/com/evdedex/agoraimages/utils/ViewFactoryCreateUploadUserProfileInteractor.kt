/*
 * Supplies the upload fragment as the single Koin parameter. A user profile interactor definition
 * receives it through this holder.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.upload.UploadFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateUploadUserProfileInteractor(private val fragment: UploadFragment) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment)
}
