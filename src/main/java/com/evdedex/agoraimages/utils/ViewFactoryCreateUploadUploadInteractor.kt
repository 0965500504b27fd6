/*
 * Gives Koin a parameter holder containing only the upload fragment, built on every call.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.presentation.upload.UploadFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateUploadUploadInteractor(private val fragment: UploadFragment) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment)
}
