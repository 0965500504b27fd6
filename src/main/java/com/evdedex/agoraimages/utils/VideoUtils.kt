/*
 * Reads a video's metadata with MediaMetadataRetriever into a MetaData, with width and height
 * fitted to the orientation that the rotation implies. It also copies videos into app storage.
 * getVideoMetadata returns null on failure and always releases the retriever.
 */
package com.evdedex.agoraimages.utils

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Log
import com.evdedex.agoraimages.data.network.model.request.media.MetaData
import com.evdedex.agoraimages.utils.extensions.isNotNull
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.readBytes
import kotlin.math.floor

object VideoUtils {

    /**
     * Returns null if setting the source or parsing a value throws. A missing width, height or
     * duration stays null in the result, while frame count and rotation default to 0.
     */
    fun getVideoMetadata(path: String): MetaData? {
        var metaData: MetaData? = null

        val file = File(path)
        val retriever = MediaMetadataRetriever()

        try {
            retriever.setDataSource(file.absolutePath)

            // Integer division cuts the value to whole seconds before scaling back, e.g. 12345 ms
            // gives 12 and then 12000.
            val duration = retriever.extractMetadata(METADATA_KEY_DURATION)?.toInt()?.let {
                floor((it / 1000).toDouble()) * 1000
            }?.toInt()

            val width = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            val numOfFrames = retriever.extractMetadata(METADATA_KEY_VIDEO_FRAME_COUNT)?.toInt() ?: 0
            val rotation = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0

            val deviceName = DeviceUtils.deviceName
            // Frames per second come from integer arithmetic, e.g. 300 frames over 12000 ms gives
            // 25.0; the value is null when the duration is unknown.
            var frameRate = duration?.let { (numOfFrames * 1000 / it).toFloat() }

            val layout: String
            val adjustedWidth: Int?
            val adjustedHeight: Int?

            if (rotation == 90 || rotation == 270) {
                layout = "portrait"
                adjustedWidth = if (retriever.isNotNull(width, height) && width!! > height!!) height else width
                adjustedHeight = if (retriever.isNotNull(width, height) && width!! > height!!) width else height
            } else {
                layout = "landscape"
                adjustedWidth = if (retriever.isNotNull(width, height) && width!! < height!!) height else width
                adjustedHeight = if (retriever.isNotNull(width, height) && width!! < height!!) width else height
            }

            metaData = MetaData(
                    width = adjustedWidth,
                    height = adjustedHeight,
                    device = deviceName,
                    orientation = layout,
                    duration = duration,
                    fps = frameRate,
            )

        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            // Runs on both success and failure, so the retriever is freed.
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                // failures while releasing the retriever are ignored
            }
        }
        return metaData
    }

    /**
     * Reads the whole file into memory and writes it as a new timestamped .mp4 in
     * filesDir/AgoraMedia. IO errors are only logged.
     */
    fun saveVideo(context: Context, file: File) {
        try {
            val outputDir = context.filesDir.absolutePath + File.separator + "AgoraMedia"
            val directory = File(outputDir)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val fileName = "upload_video${System.currentTimeMillis()}.mp4"
            FileOutputStream(File(directory, fileName)).use { it.write(file.readBytes()) }

        } catch (e: IOException) {
            Log.e("ERROR", e.toString())
        }
    }
}
