/*
 * Reacts to the image loader's outcome. On success it schedules a delayed title focus, and on
 * failure it closes the upload with a cancel result carrying the generic error text.
 */
package com.evdedex.agoraimages.presentation.upload

import com.evdedex.agoraimages.R
import com.evdedex.agoraimages.utils.ImageLoader
import com.evdedex.agoraimages.utils.actions.DelayedAction

class PickerImageLoadedCallback(private val fragment: UploadFragment) : ImageLoader.OnImageLoadedCallback {
    override fun onImageLoadedSuccessfully() {
        DelayedAction().doAction(FocusTitleAfterPickerAction(fragment)).withDelay(200).execute()
    }

    override fun onErrorLoadingImage() {
        fragment.finishActivityWithResultCancel(fragment.getString(R.string.Generic_Error))
    }
}
