/*
 * Named function class whose invoke hands the MediaUploadData straight to the wrapped function.
 */
package com.evdedex.agoraimages.presentation.upload

import com.evdedex.agoraimages.entitites.media.upload.MediaUploadData

internal class UploadMediaCallback(private val func: (MediaUploadData) -> Unit) : (MediaUploadData) -> Unit {
    override fun invoke(p1: MediaUploadData) {
        func(p1)
    }
}
