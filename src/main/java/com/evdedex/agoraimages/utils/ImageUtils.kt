package com.evdedex.agoraimages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object ImageUtils {

    interface OnImageSavedToFile {
        fun onImageSaved(file: File)
    }

    /**
     * Saves the image picked in data into file as a JPEG, compressed further when compress is set,
     * and hands the file on. A cancelled pick or an unreadable image saves nothing.
     */
    fun getImageFromIntentAndSaveToFile(
        context: Context,
        resultCode: Int,
        data: Intent?,
        file: File,
        compress: Boolean,
        listener: OnImageSavedToFile
    ) {
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) return
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, if (compress) 80 else 100, it) }
        listener.onImageSaved(file)
    }
}
