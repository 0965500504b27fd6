/*
 * Writes a bitmap as a maximum-quality JPEG into a new cache file named by timestamp, and returns
 * that file.
 */
package com.evdedex.agoraimages.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

internal fun Bitmap.getFileFromBitmap(context: Context): File {

    val bytes = ByteArrayOutputStream()
    this.compress(
        Bitmap.CompressFormat.JPEG,
        100,
        bytes
    )

    val imageBytes = bytes.toByteArray()
    // The name comes from the millisecond clock, so two calls in the same millisecond use the same
    // file.
    val f = File(context.cacheDir, "cover_" + System.currentTimeMillis())
    f.createNewFile()
    FileOutputStream(f).use { fos ->
        fos.write(imageBytes)
        fos.flush()
    }

    return f
}
