/*
 * Packs the upload fragment, the upload interactor and the user profile interactor into one Koin
 * parameter holder. Their order is fragment, upload, then profile, which positional readers depend
 * on.
 */
package com.evdedex.agoraimages.utils

import com.evdedex.agoraimages.domain.interactor.IUploadInteractor
import com.evdedex.agoraimages.domain.interactor.UserProfileInteractor
import com.evdedex.agoraimages.presentation.upload.UploadFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ViewFactoryCreateUploadUploadPresenter(private val fragment: UploadFragment, private val uploadInteractor: IUploadInteractor, private val userProfileInteractor: UserProfileInteractor) : Function0<ParametersHolder> {
    override operator fun invoke() = parametersOf(fragment, uploadInteractor, userProfileInteractor)
}
